/*
 * Keeps a paragraph's formatting as keyed values in the FormatBase property store. Each short
 * constant names one property; typed getters read it through get and
 * ObjectSupport.ObjectToPrimitive, and setters write it through set, some after range checks.
 * getDefValue supplies per-key defaults, taken from the document's default paragraph format when
 * one exists and this format is not it. Other members resolve values along base formats, list
 * levels and a table style format, and decide frame membership from frame keys and the paragraph's
 * container. The rest translate sprm records, read and write XDLS data, and copy or compare
 * formatting between two formats.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.time.LocalDateTime;

/** 
 The class that represents the paragraph formatting properties in Word document.
*/
public class WParagraphFormat extends FormatBase {
    /** 
     Gets or sets the horizontal text alignment of the paragraph.
    */
    public static final short HrAlignmentKey = 0;
    /** 
     Gets or sets the indentation from the left margin to the left edge of the paragraph.
    */
    public static final short LeftIndentKey = 2;
    /** 
     Gets or sets the indentation from the right margin to the right edge of the paragraph.
    */
    public static final short RightIndentKey = 3;
    /** 
     Gets or sets the indentation for the first line of the paragraph relative to the left indentation.
    */
    public static final short FirstLineIndentKey = 5;
    /** 
     Gets or sets a value indicating whether to keep all lines of the paragraph on the same page.
    */
    public static final short KeepKey = 6;
    /** 
     Gets or sets space before the paragraph.
    */
    public static final short BeforeSpacingKey = 8;
    /** 
     Gets or sets space after the paragraph.
    */
    public static final short AfterSpacingKey = 9;
    /** 
     Gets or sets a value indicating whether to keep the paragraph on the same page as the next paragraph.
    */
    public static final short KeepFollowKey = 10;
    /** 
     Gets or sets a value indicating whether to allow the first or last lines on pages, when a paragraph flows over onto another page.
    */
    public static final short WidowControlKey = 11;
    /** 
     Gets or sets the spacing before the paragraph, in line units, measured as a percent of the line height for the paragraph.
    */
    static final short BeforeLinesKey = 90;
    /** 
     Gets or sets the spacing after the paragraph, in line units, measured as a percent of the line height for the paragraph.
    */
    static final short AfterLinesKey = 91;
    /** 
     Gets or sets a value indicating whether to begin the current paragraph on a new page.
    */
    static final short PageBreakBeforeKey = 12;
    /** 
     Gets or sets a value indicating whether a page break occurs after this paragraph.
    */
    static final short PageBreakAfterKey = 13;
    /** 
     Gets or sets the borders for the paragraph.
    */
    static final short BordersKey = 20;
    /** 
     Gets or sets the background color of the paragraph.
    */
    static final short BackColorKey = 21;
    /** 
     Gets or sets the background color of the paragraph.
    */
    static final short BackGroundColorKey = 23;
    /** 
     Gets or sets a value indicating whether a column break occurs after this paragraph.
    */
    static final short ColumnBreakAfterKey = 22;
    /** 
     Gets or sets the tab collection of the paragraph.
    */
    public static final short TabsKey = 30;
    /** 
     Gets or sets the value of bidirectional property.
    */
    public static final short BidiKey = 31;
    /** 
     Gets or sets the foreground color of pattern (texture) property.
    */
    static final short ForeColorKey = 32;
    /** 
     Gets or sets the pattern (texture) style.
    */
    static final short TextureStyleKey = 33;
    /** 
     Specifies additional on top shading to apply to the paragraph.
    */
    static final short DataKey = 50;
    /** 
     Adjusts the right indent when document grid is defined.
    */
    static final short AdjustRightIndentKey = 80;
    /** 
     Automatically adjusts spacing between Latin and Asian text.
    */
    static final short AutoSpaceDEKey = 81;
    /** 
     Determines whether the spacing between Asian text and numbers should be automatically adjusted.
    */
    static final short AutoSpaceDNKey = 82;
    /** 
     Gets or sets line spacing value.
    */
    public static final short LineSpacingKey = 52;
    /** 
     Gets or sets line spacing rule.
    */
    static final short LineSpacingRuleKey = 53;
    /** 
     Specifies that spacing should be automatically added before this paragraph.
    */
    public static final short SpacingBeforeAutoKey = 54;
    /** 
     Specifies that spacing should be automatically added after this paragraph .
    */
    public static final short SpacingAfterAutoKey = 55;
    /** 
     Specifies the outline level of a paragraph.
    */
    public static final short OutlineLevelKey = 56;
    /** 
     Specifies the left Border key.
    */
    public static final short LeftBorderKey = 57;
    /** 
     Specifies the right Border key.
    */
    public static final short RightBorderKey = 58;
    /** 
     Specifies the top Border key.
    */
    public static final short TopBorderKey = 59;
    /** 
     Specifies the bottom Border key.
    */
    public static final short BottomBorderKey = 60;
    /** 
     Specifies the between Border key.
    */
    public static final short BetweenBorderKey = 66;
    /** 
     Specifies the bar Border key.
    */
    public static final short BarBorderKey = 67;
    /** 
     Specifies the left Border key.
    */
    public static final short LeftBorderNewKey = 61;
    /** 
     Specifies the right Border key.
    */
    public static final short RightBorderNewKey = 62;
    /** 
     Specifies the top Border key.
    */
    public static final short TopBorderNewKey = 63;
    /** 
     Specifies the bottom Border key.
    */
    public static final short BottomBorderNewKey = 64;
    /** 
     Specifies the between Border key.
    */
    public static final short BetweenBorderNewKey = 93;
    /** 
     Specifies the bar Border key.
    */
    public static final short BarBorderNewKey = 94;
    /** 
     Specifies if changedPAPX
    */
    static final short ChangedFormatKey = 65;
    /** 
     Specifies whether spacing is ignored between paragraphs of the same style.
    */
    public static final short ContextualSpacingKey = 92;
    /** 
     Specifies the horizontal position of the text frame in relation to the specified anchor.
    */
    static final short FrameHorizontalPositionKey = 71;
    /** 
     Specifies the vertical position of the text frame in relation to the specified anchor.
    */
    static final short FrameVerticalPositionKey = 72;
    /** 
     Specifies the absolute horizontal position of the text frame as an offset of the reference anchor.
    */
    static final short FrameXKey = 73;
    /** 
     Specifies the absolute vertical position of the text frame as an offset of the reference anchor.
    */
    static final short FrameYKey = 74;
    /** 
     Specifies the absolute width of a text frame.
    */
    static final short FrameWidthKey = 76;
    /** 
     Specifies the absolute height of the text frame.
    */
    static final short FrameHeightKey = 77;
    /** 
     Specifies the minimum distance that is to be maintained between this text frame and the surrounding text as it is laid out.
    */
    static final short FrameHorizontalDistanceFromTextKey = 83;
    /** 
     Specifies the minimum distance that is to be maintained between this text frame and the surrounding text as it is laid out.
    */
    static final short FrameVerticalDistanceFromTextKey = 84;
    /** 
     Determines how text floats around the text frame.
    */
    static final short WrapFrameAroundKey = 88;
    /** 
     Specifies whether automatic hyphenation is suppressed for this paragraph.
    */
    static final short SuppressAutoHyphensKey = 78;
    /** 
     Instructs the parser to swap the left and right margins on odd pages.
    */
    static final short MirrorIndentsKey = 75;
    /** 
     Specifies the indentation from the leading edge of the paragraph (the left edge), in 100ths of a line.
    */
    static final short LeftIndentCharsKey = 85;
    /** 
     Specifies the indentation of the first line of the paragraph, in 100ths of a line.
    */
    static final short FirstLineIndentCharsKey = 86;
    /** 
     Specifies that indentation from the trailing edge of the paragraph (the right edge) that should be applied to the paragraph, in 100ths of a line.
    */
    static final short RightIndentCharsKey = 87;
    /** 
     Specifies whether automatic wordwrap should be used on this paragraph
    */
    static final short WordWrapKey = 89;
    /** 
     Specifies the alignment which is to be applied to all text on the line relative to the size of the current font.
    */
    static final short BaseLineAlignmentKey = 34;
    /** 
     Specifies whether the contents of this paragraph should be snapped to a document grid if one is defined in this section.
    */
    static final short SnapToGridKey = 35;
    /** 
     Specifies whether the frame should be rendered as a part of the main text layout for this document.
    */
    static final short SuppressOverlapKey = 36;
    /** 
     Specifies that when text in this textbox is wrapped around, it should be laid out in a tight manner.
    */
    static final short TextBoxTightWrapKey = 37;
    /** 
     Specifies whether this paragraph's line numbers should be suppressed
    */
    static final short SuppressLineNumbersKey = 38;
    /** 
     When specified, the paragraph's anchor should be locked.
    */
    static final short LockFrameAnchorKey = 39;
    /** 
     Specifies whether Kinsoku line breaking rules are to be applied to the text in this paragraph.
    */
    static final short KinsokuKey = 40;
    /** 
     Specifies that Asian typography rules should be applied to this paragraph.
    */
    static final short OverflowPunctuationKey = 41;
    /** 
     Specifies whether to compress a punctuation character to only occupy half of a full grid line advance if it precedes any non-whitespace character.
    */
    static final short TopLinePunctuationKey = 42;
    /** 
     Specifies if this paragraph is a dropped initial paragraph.
    */
    static final short DropCapKey = 43;
    /** 
     Specifies the number of lines of the paragraph to span.
    */
    static final short DropCapLinesKey = 44;
    /** 
     Specifies the frame text flows 
    */
    static final short FrameTextDirectionKey = 48;
    /** 
     Specifies the date and time of the format change of the paragraph format
    */
    static final short FormatChangeDateTimeKey = 45;
    /** 
     Specifies the format change author name of the paragraph format
    */
    static final short FormatChangeAuthorNameKey = 46;
    /** 
     Specifies the paragraph style name
    */
    static final short ParagraphStyleNameKey = 47;
    /**
     * Bit field for private flags; only bit 0 is used, and it holds the CancelOnChange flag read
     * and written by the two accessors below.
     */
    private byte m_bFlags;

    /**
     * Tests bit 0 of m_bFlags after widening it to an unsigned value, so 0x03 gives true and 0x02
     * gives false whatever the higher bits hold.
     */
    private boolean getCancelOnChange() throws Exception {
        return (((m_bFlags & 0xFF) & ((byte) (1))) & 0xFF) != (byte) 0;
    }

    /**
     * Clears bit 0 with the 0xFE mask first, then ORs in 1 or 0, so the other bits survive; for
     * example, flags 0x03 set to false become 0x02. Returns the argument, not the stored byte.
     */
    private boolean setCancelOnChange(boolean value) throws Exception {
        m_bFlags = (byte) ((m_bFlags & 0xFF) & 0xFE);
        m_bFlags = (byte) (((m_bFlags & 0xFF) | ((value) ? ((byte) 1) : ((byte) 0))) & 0xFF);
        return value;
    }

    /** 
     Specifies whether automatic word wrap is used on this paragraph.
    */
    boolean getWordWrap() throws Exception {
        // Reads the stored value through the shared getPropertyValue path; getDefValue lists true
        // for this key, and setDefaultProperties also stores true.
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(WordWrapKey), "boolean");
    }

    /**
     * Like the other plain setters here, stores the value without validation and returns the
     * argument so the call can be used as an expression.
     */
    boolean setWordWrap(boolean value) throws Exception {
        setPropertyValue(WordWrapKey, value);
        return value;
    }

    /** 
     The absolute tab of the paragraph.
    */
    WAbsoluteTab m_absoluteTab;
    /**
     * Attaches the tab lazily: a tab that exists but has no owner gets this format as its owner on
     * first read. A null tab is returned as null, and an existing owner is never replaced.
     */
    WAbsoluteTab getAbsoluteTab() throws Exception {
        if ((m_absoluteTab != null) && (m_absoluteTab.getOwner() == null)) {
            m_absoluteTab.setOwner(this);
        }
        return m_absoluteTab;
    }

    /**
     * Does not set the owner; a tab assigned here receives this format as owner only when
     * getAbsoluteTab is next called.
     */
    WAbsoluteTab setAbsoluteTab(WAbsoluteTab value) throws Exception {
        m_absoluteTab = value;
        return m_absoluteTab;
    }

    /** 
     Gets or sets the first line indentation (in 100ths of a line).
    */
    float getFirstLineIndentChars() throws Exception {
        // getDefValue returns 0f for this key and the other two *IndentChars keys, and their
        // setters store any float without a range check.
        return (Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(FirstLineIndentCharsKey), "float");
    }

    /** 
     Gets or sets the indentation (in 100ths of a line).
    */
    float setFirstLineIndentChars(float value) throws Exception {
        setPropertyValue(FirstLineIndentCharsKey, value);
        return value;
    }

    /**
     * Stored under its own key (LeftIndentCharsKey), independent of LeftIndentKey, so changing one
     * does not change the other.
     */
    float getLeftIndentChars() throws Exception {
        return (Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(LeftIndentCharsKey), "float");
    }

    float setLeftIndentChars(float value) throws Exception {
        setPropertyValue(LeftIndentCharsKey, value);
        return value;
    }

    /**
     * Mirrors getLeftIndentChars for the trailing edge; updateSourceFormatting and
     * nestedParaFormatting copy all three *IndentChars values along with the point-based indents.
     */
    float getRightIndentChars() throws Exception {
        return (Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(RightIndentCharsKey), "float");
    }

    float setRightIndentChars(float value) throws Exception {
        setPropertyValue(RightIndentCharsKey, value);
        return value;
    }

    /** 
     Gets or sets a value indicating whether the paragraph is bidirectional.
    */
    public boolean getBidi() throws Exception {
        // Bidi decides whether getHorizontalAlignment and setHorizontalAlignment swap Left and
        // Right, so its value at the time of each call changes what those methods report or store.
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(BidiKey), "boolean");
    }

    /**
     * Changing Bidi does not rewrite the stored alignment, so a paragraph stored as logical Left
     * reads as Right after Bidi becomes true.
     */
    public boolean setBidi(boolean value) throws Exception {
        setPropertyValue(BidiKey, value);
        return value;
    }

    /** 
     Gets the tab collection of the paragraph.
    */
    public TabCollection getTabs() throws Exception {
        // A new TabCollection is created when no tabs are stored, or when this format records a
        // formatting change and its old-properties hash exists but holds no tabs entry.
        if (!hasValue(TabsKey) || (getIsFormattingChange() && (getOldPropertiesHash() != null) && !getOldPropertiesHash().containsKey((int) TabsKey))) {
            createTabsCol();
        }
        // While a formatting change is being recorded and the old hash holds tabs, the old
        // collection is returned instead of the current one, so callers see the pre-change tabs.
        if (getIsFormattingChange() && (getOldPropertiesHash().containsKey((int) TabsKey))) {
            return (TabCollection) getOldPropertiesHash().get((int) TabsKey);
        }
        // Ordinary path: the current collection under TabsKey, which the branch above guarantees
        // has been created at least once.
        return (TabCollection) getPropertyValue(TabsKey);
    }

    /** 
     Gets or sets a value indicating whether to keep all lines of the paragraph on the same page.
    */
    public boolean getKeep() throws Exception {
        // Keep, KeepFollow and PageBreakBefore default to false in getDefValue and are written as
        // XDLS attributes only when hasValue reports a stored entry.
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(KeepKey), "boolean");
    }

    public boolean setKeep(boolean value) throws Exception {
        setPropertyValue(KeepKey, value);
        return value;
    }

    /** 
     Gets or sets a value indicating whether to keep the paragraph on the same page as the next paragraph.
    */
    public boolean getKeepFollow() throws Exception {
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(KeepFollowKey), "boolean");
    }

    public boolean setKeepFollow(boolean value) throws Exception {
        setPropertyValue(KeepFollowKey, value);
        return value;
    }

    /** 
     Gets or sets a value indicating whether to begin the current paragraph on a new page.
    */
    public boolean getPageBreakBefore() throws Exception {
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(PageBreakBeforeKey), "boolean");
    }

    public boolean setPageBreakBefore(boolean value) throws Exception {
        setPropertyValue(PageBreakBeforeKey, value);
        return value;
    }

    /** 
     Gets or sets a value indicating whether a page break occurs after this paragraph.
    */
    public boolean getPageBreakAfter() throws Exception {
        // Unlike most boolean getters here, a null from get is treated as false before conversion,
        // so an absent value never reaches the unboxing cast.
        return get(PageBreakAfterKey) == null ? false : (Boolean) ObjectSupport.ObjectToPrimitive(get(PageBreakAfterKey), "boolean");
    }

    /**
     * Writes through set directly; setPropertyValue does the same thing, so both routes store the
     * value identically.
     */
    public boolean setPageBreakAfter(boolean value) throws Exception {
        set(PageBreakAfterKey, value);
        return value;
    }

    /** 
     Gets or sets a value indicating whether to allow the first or last lines on pages, when a paragraph flows over onto another page.
    */
    public boolean getWidowControl() throws Exception {
        // getDefValue lists true for this key, but setDefaultProperties stores false, so a format
        // initialised by setDefaultProperties reads false until set otherwise.
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(WidowControlKey), "boolean");
    }

    /**
     * getSprmOption maps WidowControlKey to its own option code, so this value can be carried in
     * sprm records as well as in the property store.
     */
    public boolean setWidowControl(boolean value) throws Exception {
        setPropertyValue(WidowControlKey, value);
        return value;
    }

    /** 
     Determines whether the spacing between Asian text and numbers should be automatically adjusted.
    */
    boolean getAutoSpaceDN() throws Exception {
        // The Asian-spacing flags AutoSpaceDN and AutoSpaceDE default to false and are copied by
        // updateSourceFormatting and nestedParaFormatting like the other paragraph flags.
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(AutoSpaceDNKey), "boolean");
    }

    boolean setAutoSpaceDN(boolean value) throws Exception {
        setPropertyValue(AutoSpaceDNKey, value);
        return value;
    }

    /** 
     Automatically adjusts spacing between Latin and Asian text.
    */
    boolean getAutoSpaceDE() throws Exception {
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(AutoSpaceDEKey), "boolean");
    }

    boolean setAutoSpaceDE(boolean value) throws Exception {
        setPropertyValue(AutoSpaceDEKey, value);
        return value;
    }

    /** 
     Adjusts the right indent when document grid is defined.
    */
    boolean getAdjustRightIndent() throws Exception {
        // AdjustRightIndent is compared in compare only when the other format's document is in
        // comparing mode.
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(AdjustRightIndentKey), "boolean");
    }

    boolean setAdjustRightIndent(boolean value) throws Exception {
        setPropertyValue(AdjustRightIndentKey, value);
        return value;
    }

    /** 
     Gets or sets the horizontal text alignment of the paragraph.
     <remarks> Left and right alignment are swapped when the paragraph is bidirectional.
     </remarks>
    */
    public HorizontalAlignment getHorizontalAlignment() throws Exception {
        // Converts the stored logical alignment into the physical one. With Bidi on, Left and
        // Right swap and other values such as Center pass through; for example, stored Left with
        // Bidi true returns Right.
        HorizontalAlignment hAlignment = getLogicalJustification();
        if (getBidi()) {
            if (hAlignment.getEnumValue() == HorizontalAlignment.Left.getEnumValue()) {
                return HorizontalAlignment.Right;
            }
            else if (hAlignment.getEnumValue() == HorizontalAlignment.Right.getEnumValue()) {
                return HorizontalAlignment.Left;
            }
        }
        return hAlignment;
    }

    /**
     * The incoming value is first re-resolved through valueOf(getEnumValue) so swapping never
     * changes the caller's instance.
     */
    public HorizontalAlignment setHorizontalAlignment(HorizontalAlignment value) throws Exception {
        // With Bidi on, a physical Right is stored as logical Left and vice versa, the inverse of
        // getHorizontalAlignment, so setting then reading round-trips the same physical value.
        HorizontalAlignment hAlignment = HorizontalAlignment.valueOf(value.getEnumValue());
        if (getBidi()) {
            if (hAlignment.getEnumValue() == HorizontalAlignment.Left.getEnumValue()) {
                hAlignment = HorizontalAlignment.Right;
            }
            else if (hAlignment.getEnumValue() == HorizontalAlignment.Right.getEnumValue()) {
                hAlignment = HorizontalAlignment.Left;
            }
        }
        // Returns the caller's physical value, not the logical one just stored.
        setLogicalJustification(hAlignment);
        return value;
    }

    /** 
     Gets or sets the horizontal text alignment of the paragraph.
    */
    public HorizontalAlignment getLogicalJustification() throws Exception {
        // Raw stored alignment, converted from the stored object with HorizontalAlignment.valueOf
        // and without any Bidi swap.
        return HorizontalAlignment.valueOf(getPropertyValue(HrAlignmentKey));
    }

    /**
     * Stores the enum as given, bypassing the Bidi swap done by setHorizontalAlignment.
     */
    public HorizontalAlignment setLogicalJustification(HorizontalAlignment value) throws Exception {
        setPropertyValue(HrAlignmentKey, value);
        return value;
    }

    /** 
     Gets or sets the indentation from the left margin to the left edge of the paragraph.
    */
    public float getLeftIndent() throws Exception {
        // The unit is points, as the range messages in the setter state; getDefValue gives 0f.
        return (Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(LeftIndentKey), "float");
    }

    public float setLeftIndent(float value) throws Exception {
        // Accepts -1584 to 1584 inclusive; anything outside throws ArgumentException and leaves
        // the stored value untouched. readXmlAttributes and updateSourceFormatting write through
        // setPropertyValue and so skip this check.
        if (value < -1584 || value > 1584) {
            throw new ArgumentException("LeftIndent must be between -1584 pt and 1584 pt.");
        }
        setPropertyValue(LeftIndentKey, value);
        return value;
    }

    /** 
     Gets or sets the indentation from the right margin to the right edge of the paragraph.
    */
    public float getRightIndent() throws Exception {
        return (Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(RightIndentKey), "float");
    }

    public float setRightIndent(float value) throws Exception {
        // Same inclusive range and exception behaviour as setLeftIndent.
        if (value < -1584 || value > 1584) {
            throw new ArgumentException("RightIndent must be between -1584 pt and 1584 pt.");
        }
        setPropertyValue(RightIndentKey, value);
        return value;
    }

    /** 
     Gets or sets the indentation for the first line of the paragraph relative to the left indentation.
    */
    public float getFirstLineIndent() throws Exception {
        return (Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(FirstLineIndentKey), "float");
    }

    public float setFirstLineIndent(float value) throws Exception {
        // Negative values are allowed down to -1584, the same bounds as the left and right
        // indents.
        if (value < -1584 || value > 1584) {
            throw new ArgumentException("FirstLineIndent must be between -1584 pt and 1584 pt.");
        }
        setPropertyValue(FirstLineIndentKey, value);
        return value;
    }

    /** 
     Gets or sets space before the paragraph.
    */
    public float getBeforeSpacing() throws Exception {
        return (Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(BeforeSpacingKey), "float");
    }

    public float setBeforeSpacing(float value) throws Exception {
        // Spacing cannot be negative: the range is 0 to 1584 inclusive; the check runs before the
        // auto-spacing flag is touched, so a rejected value leaves that flag unchanged.
        if (value < 0 || value > 1584) {
            throw new ArgumentException("BeforeSpacing must be between 0 pt and 1584 pt.");
        }
        // An explicit spacing switches off automatic spacing before, except while the document is
        // opening, when both values are kept as loaded. getDocument is only called when the auto
        // flag is true, because the && short-circuits.
        if (getSpaceBeforeAuto() && (!getDocument().getIsOpening())) {
            setSpaceBeforeAuto(false);
        }
        setPropertyValue(BeforeSpacingKey, value);
        return value;
    }

    /** 
     Gets or sets spacing before the paragraph, in line units.
    */
    float getBeforeLines() throws Exception {
        // BeforeLines and AfterLines are measured in line units and stored without range checks;
        // both default to 0f.
        return (Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(BeforeLinesKey), "float");
    }

    float setBeforeLines(float value) throws Exception {
        setPropertyValue(BeforeLinesKey, value);
        return value;
    }

    /** 
     Gets or sets the spacing after the paragraph, in line units, 
             measured as a percent of the line height for the paragraph.
    */
    float getAfterLines() throws Exception {
        return (Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(AfterLinesKey), "float");
    }

    float setAfterLines(float value) throws Exception {
        setPropertyValue(AfterLinesKey, value);
        return value;
    }

    /** 
     Gets or sets space after the paragraph.
    */
    public float getAfterSpacing() throws Exception {
        return (Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(AfterSpacingKey), "float");
    }

    public float setAfterSpacing(float value) throws Exception {
        // Same 0 to 1584 inclusive range as setBeforeSpacing.
        if (value < 0 || value > 1584) {
            throw new ArgumentException("AfterSpacing must be between 0 pt and 1584 pt.");
        }
        // Mirrors setBeforeSpacing: an explicit after-spacing clears SpacingAfterAuto unless the
        // document is still opening.
        if (getSpaceAfterAuto() && (!getDocument().getIsOpening())) {
            setSpaceAfterAuto(false);
        }
        setPropertyValue(AfterSpacingKey, value);
        return value;
    }

    /** 
     Gets the borders for the paragraph.
    */
    public Borders getBorders() throws Exception {
        // Returns the stored value only when it is a Borders instance, otherwise null.
        // setDefaultProperties, applyBase, hasBorder and close call methods on the result, so they
        // expect a Borders object to be present.
        return (Borders) ((getPropertyValue(BordersKey) instanceof Borders) ? getPropertyValue(BordersKey) : null);
    }

    /** 
     Gets or sets the background color of the paragraph.
    */
    public ColorSupport getBackColor() throws Exception {
        // Cast without conversion; getDefValue returns ColorSupport.Empty when no value is stored.
        return (ColorSupport) getPropertyValue(BackColorKey);
    }

    public ColorSupport setBackColor(ColorSupport value) throws Exception {
        // Stores value.clone() rather than the caller's object; a null argument throws
        // NullPointerException at the clone call.
        setPropertyValue(BackColorKey, value.clone());
        return value;
    }

    /**
     * A separate key (BackGroundColorKey) from BackColorKey, with its own stored value, although
     * both default to ColorSupport.Empty.
     */
    ColorSupport getBackGroundColor() throws Exception {
        return (ColorSupport) getPropertyValue(BackGroundColorKey);
    }

    ColorSupport setBackGroundColor(ColorSupport value) throws Exception {
        setPropertyValue(BackGroundColorKey, value.clone());
        return value;
    }

    /** 
     Gets or sets a value indicating whether a column break occurs after this paragraph.
    */
    public boolean getColumnBreakAfter() throws Exception {
        // Null from get is read as false, the same pattern as getPageBreakAfter.
        return get(ColumnBreakAfterKey) == null ? false : (Boolean) ObjectSupport.ObjectToPrimitive(get(ColumnBreakAfterKey), "boolean");
    }

    /**
     * Like PageBreakAfter, this key has no entry in getSprmOption, and writeXmlAttributes emits it
     * even when sprms are present.
     */
    public boolean setColumnBreakAfter(boolean value) throws Exception {
        set(ColumnBreakAfterKey, value);
        return value;
    }

    /** 
     Gets or sets the space between lines of the body text paragraph.
    */
    public float getLineSpacing() throws Exception {
        // The meaning of the number depends on LineSpacingRule; getSprmOption maps both keys to
        // the same option code. The default is 12f.
        return (Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(LineSpacingKey), "float");
    }

    public float setLineSpacing(float value) throws Exception {
        // Rejects values below 0.7 or above 1584 with ArgumentException; readXmlAttributes
        // bypasses the check by using setPropertyValue.
        if (value < 0.7 || value > 1584) {
            throw new ArgumentException("LineSpacing must be between 0.7 pt and 1584 pt.");
        }
        setPropertyValue(LineSpacingKey, value);
        return value;
    }

    /** 
     Gets or sets the line spacing rule of a body text paragraph.
    */
    public LineSpacingRule getLineSpacingRule() throws Exception {
        // The stored object is converted with LineSpacingRule.valueOf; the default is
        // LineSpacingRule.Multiple.
        return LineSpacingRule.valueOf(getPropertyValue(LineSpacingRuleKey));
    }

    public LineSpacingRule setLineSpacingRule(LineSpacingRule value) throws Exception {
        setPropertyValue(LineSpacingRuleKey, value);
        return value;
    }

    /** 
     Gets or sets the foreground color of pattern (texture) property.
    */
    ColorSupport getForeColor() throws Exception {
        // Foreground colour of the shading pattern; writeXmlAttributes writes it only when it
        // differs from ColorSupport.Empty.
        return (ColorSupport) getPropertyValue(ForeColorKey);
    }

    ColorSupport setForeColor(ColorSupport value) throws Exception {
        // Stores a clone, like the other colour setters.
        setPropertyValue(ForeColorKey, value.clone());
        return value;
    }

    /** 
     Gets or sets the pattern (texture) style.
    */
    TextureStyle getTextureStyle() throws Exception {
        // Shading texture; TextureNone is the default and is not written as an XDLS attribute.
        return TextureStyle.valueOf(getPropertyValue(TextureStyleKey));
    }

    TextureStyle setTextureStyle(TextureStyle value) throws Exception {
        setPropertyValue(TextureStyleKey, value);
        return value;
    }

    /** 
     Gets property value indicating that spacing should be automatically added before this paragraph.
    */
    public boolean getSpaceBeforeAuto() throws Exception {
        // Read by setBeforeSpacing, which clears this flag when an explicit spacing is set outside
        // document opening.
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(SpacingBeforeAutoKey), "boolean");
    }

    /** 
     Sets property value indicating that spacing should be automatically added before this paragraph.
    */
    public boolean setSpaceBeforeAuto(boolean value) throws Exception {
        // Setting the flag does not reset BeforeSpacing; the two keys are independent in the
        // store.
        setPropertyValue(SpacingBeforeAutoKey, value);
        return value;
    }

    /** 
     Gets property value indicating that spacing should be automatically added after this paragraph.
    */
    public boolean getSpaceAfterAuto() throws Exception {
        // Counterpart read by setAfterSpacing.
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(SpacingAfterAutoKey), "boolean");
    }

    /** 
     Sets property value indicating that spacing should be automatically added after this paragraph.
    */
    public boolean setSpaceAfterAuto(boolean value) throws Exception {
        setPropertyValue(SpacingAfterAutoKey, value);
        return value;
    }

    /** 
     Specifies the outline level of a paragraph.
    */
    public OutlineLevel getOutlineLevel() throws Exception {
        // Finds the relevant paragraph style: the owning paragraph's style when the owner is a
        // paragraph, or the owner itself when the owner is a paragraph style.
        WParagraphStyle paraStyle = null;
        if (getOwnerBase() instanceof WParagraph) {
            // getParaStyle is accepted only when it is a WParagraphStyle; anything else leaves
            // paraStyle null, so the stored level is used.
            paraStyle = (WParagraphStyle) ((((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getParaStyle() instanceof WParagraphStyle) ? (((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getParaStyle()) : null);
        }
        else if (getOwnerBase() instanceof WParagraphStyle) {
            paraStyle = (WParagraphStyle) ((getOwnerBase() instanceof WParagraphStyle) ? getOwnerBase() : null);
        }
        // Only built-in styles (identifier other than BuiltinStyle.User) named "Heading 1" to
        // "Heading 9" override the stored value. For example, a built-in "Heading 3" always yields
        // Level3, even if OutlineLevelKey holds something else.
        if ((paraStyle != null) && (paraStyle.getBuiltInStyleIdentifier().getEnumValue() != BuiltinStyle.User.getEnumValue())) {
            if (isBuiltInHeadingStyle(paraStyle.getName())) {
                return getOutLineLevelForHeadingStyle(paraStyle.getName());
            }
        }
        // The stored byte is read as unsigned, so the getDefValue default of (byte)-1 becomes 255
        // and falls to BodyText.
        byte value = (Byte) ObjectSupport.ObjectToPrimitive(getPropertyValue(OutlineLevelKey), "byte");
        // Values 0 to 9 map to the enum through EnumSupport.toObject; 10 to 255 give BodyText.
        if (((value) & 0xFF) >= 0 && ((value) & 0xFF) <= 9) {
            return OutlineLevel.valueOf(EnumSupport.toObject(OutlineLevel.class, value));
        }
        else {
            return OutlineLevel.BodyText;
        }
    }

    public OutlineLevel setOutlineLevel(OutlineLevel value) throws Exception {
        // Stores the enum's value narrowed to a byte; a built-in heading style still overrides it
        // when read back.
        setPropertyValue(OutlineLevelKey, (byte) (value.getEnumValue()));
        return value;
    }

    /** 
     Specifies whether this paragraph is in a text frame or not.
    */
    boolean getIsFrame() throws Exception {
        // A paragraph whose owning entity is a WTextBox or Shape is never reported as a frame,
        // whatever frame values it stores.
        if (getOwnerBase() instanceof WParagraph && ((((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getOwnerBaseEntity((Entity) ((getOwnerBase() instanceof Entity) ? getOwnerBase() : null))) instanceof WTextBox || (((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getOwnerBaseEntity((Entity) ((getOwnerBase() instanceof Entity) ? getOwnerBase() : null))) instanceof Shape)) {
            return false;
        }
        else if ((getOwnerBase() instanceof WParagraph) && (((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getOwnerTextBody() != null) && (((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getOwnerTextBody() instanceof WTableCell) && ((WTableCell) ((((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getOwnerTextBody() instanceof WTableCell) ? (((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getOwnerTextBody()) : null)).getOwnerRow() != null) {
            // Walks cell to row to table; a table positioned by its own table format makes its
            // paragraphs non-frames, as the condition below shows.
            WTable table = ((WTableCell) ((((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getOwnerTextBody() instanceof WTableCell) ? (((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getOwnerTextBody()) : null)).getOwnerRow().getOwnerTable();
            // Keys 62 to 65 are the table's frame positioning properties.
            if ((table != null) && ((table.getTableFormat().getPropertiesHash().containsKey(TablePositioning.VertPosKey)) || table.getTableFormat().getPropertiesHash().containsKey(TablePositioning.HorizPosKey) || table.getTableFormat().getPropertiesHash().containsKey(TablePositioning.HorizRelKey) || (table.getTableFormat().getPropertiesHash().containsKey(TablePositioning.VertRelKey)) && (table.getTableFormat().getPositioning().getVertRelationTo().getEnumValue() != VerticalRelation.Page.getEnumValue()))) {
                return false;
            }
        }
        // The all-default case: zero width, height, X and Y, horizontal anchor Text and wrap Auto.
        if ((((getFrameWidth() == 0 && getFrameHeight() == 0) && getFrameX() == 0) && getFrameY() == 0) && (getFrameHorizontalPos() & 0xFF) == (byte) FrameHorzAnchor.Text.getEnumValue() && FrameWrapMode.valueOf(getWrapFrameAround().getEnumValue()).getEnumValue() == FrameWrapMode.Auto.getEnumValue()) {
            // In that default case the paragraph counts as a frame only when a vertical position
            // is explicitly stored and equals the Text anchor; otherwise it is not a frame.
            if ((hasValue(FrameVerticalPositionKey)) && (getFrameVerticalPos() & 0xFF) == ((((byte) FrameVertAnchor.Text.getEnumValue())) & 0xFF)) {
                return true;
            }
            return false;
        }
        // Any non-zero frame geometry, another horizontal anchor or another wrap mode makes the
        // paragraph a frame; for example, FrameWidth 100 on a body paragraph returns true here.
        return true;
    }

    /** 
     Specifies the vertical position of the text frame in relation to the specified anchor.
    */
    byte getFrameVerticalPos() throws Exception {
        // Raw byte that is compared unsigned (& 0xFF) everywhere in this class.
        return (Byte) ObjectSupport.ObjectToPrimitive(getPropertyValue(FrameVerticalPositionKey), "byte");
    }

    byte setFrameVerticalPos(byte value) throws Exception {
        setPropertyValue(FrameVerticalPositionKey, value);
        return value;
    }

    /** 
     Specifies the frame vertical anchor.
    */
    byte getFrameVerticalAnchor() throws Exception {
        // The own vertical position is used under CompatibilityMode.Word2013 or whenever this
        // format stores FrameY.
        if (((getDocument() != null) && (getDocument().getSettings().getCompatibilityMode().getEnumValue() == CompatibilityMode.Word2013.getEnumValue())) || (hasValue(FrameYKey))) {
            return getFrameVerticalPos();
        }
        else if ((getOwnerBase() instanceof WParagraph) && (((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getParaStyle() != null) && (((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getParaStyle().getParagraphFormat().hasValue(FrameYKey))) {
            // Otherwise the paragraph style's vertical position is used, but only if that style
            // stores FrameY, so an anchor is taken from wherever the Y offset comes from.
            return (((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getParaStyle().getParagraphFormat().getFrameVerticalPos());
        }
        // Fallback when neither this format nor the style defines FrameY: the Text anchor value.
        return (byte) FrameVertAnchor.Text.getEnumValue();
    }

    /** 
     Specifies the horizontal position of the text frame in relation to the specified anchor.
    */
    byte getFrameHorizontalPos() throws Exception {
        // Shares option code 9755 with the vertical position in getSprmOption, so both positions
        // travel in one sprm.
        return (Byte) ObjectSupport.ObjectToPrimitive(getPropertyValue(FrameHorizontalPositionKey), "byte");
    }

    byte setFrameHorizontalPos(byte value) throws Exception {
        setPropertyValue(FrameHorizontalPositionKey, value);
        return value;
    }

    /** 
     Specifies the absolute horizontal position of the text frame as an offset of the reference anchor.
    */
    float getFrameX() throws Exception {
        // Offset in the same units as the indents; setFrameXValue clamps out-of-range input to 0
        // instead of throwing.
        return (Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(FrameXKey), "float");
    }

    float setFrameX(float value) throws Exception {
        setPropertyValue(FrameXKey, value);
        return value;
    }

    /** 
     Specifies the absolute vertical position of the text frame as an offset of the reference anchor.
    */
    float getFrameY() throws Exception {
        return (Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(FrameYKey), "float");
    }

    float setFrameY(float value) throws Exception {
        setPropertyValue(FrameYKey, value);
        return value;
    }

    /** 
     Specifies the absolute width of a text frame.
    */
    float getFrameWidth() throws Exception {
        // A width of 0 means no explicit width for getIsFrame and isInFrame; setFrameWidthValue
        // turns widths below 0.05 into 0.
        return (Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(FrameWidthKey), "float");
    }

    float setFrameWidth(float value) throws Exception {
        setPropertyValue(FrameWidthKey, value);
        return value;
    }

    /** 
     Specifies the absolute height of the text frame.
    */
    float getFrameHeight() throws Exception {
        return (Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(FrameHeightKey), "float");
    }

    float setFrameHeight(float value) throws Exception {
        setPropertyValue(FrameHeightKey, value);
        return value;
    }

    /** 
     Specifies the minimum distance that is to be maintained between this text frame and the surrounding text as it is laid out.
    */
    float getFrameHorizontalDistanceFromText() throws Exception {
        // The two distance-from-text values are stored unchecked here;
        // setFrame*DistanceFromTextValue clamps input outside 0 to 1638 to 0.
        return (Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(FrameHorizontalDistanceFromTextKey), "float");
    }

    float setFrameHorizontalDistanceFromText(float value) throws Exception {
        setPropertyValue(FrameHorizontalDistanceFromTextKey, value);
        return value;
    }

    /** 
     Specifies the minimum distance that is to be maintained between this text frame and the surrounding text as it is laid out.
    */
    float getFrameVerticalDistanceFromText() throws Exception {
        return (Float) ObjectSupport.ObjectToPrimitive(getPropertyValue(FrameVerticalDistanceFromTextKey), "float");
    }

    float setFrameVerticalDistanceFromText(float value) throws Exception {
        setPropertyValue(FrameVerticalDistanceFromTextKey, value);
        return value;
    }

    /** 
     Determines how text floats around the text frame.
    */
    FrameWrapMode getWrapFrameAround() throws Exception {
        // Converted with FrameWrapMode.valueOf; Auto is the default, and both frame tests treat
        // Auto as the no-frame value.
        return FrameWrapMode.valueOf(getPropertyValue(WrapFrameAroundKey));
    }

    FrameWrapMode setWrapFrameAround(FrameWrapMode value) throws Exception {
        setPropertyValue(WrapFrameAroundKey, value);
        return value;
    }

    boolean getIsChangedFormat() throws Exception {
        // Flags formatting that was recorded as changed; acceptChanges resets it to false.
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(ChangedFormatKey), "boolean");
    }

    boolean setIsChangedFormat(boolean value) throws Exception {
        // Only true is written, so passing false leaves an existing true in place; acceptChanges
        // is the path that stores false.
        if (value) {
            setPropertyValue(ChangedFormatKey, value);
        }
        return value;
    }

    /** 
     Gets or sets a value indicating whether a paragraph has contextual spacing. If true, paragraphs before and after of the same style will ignore spacing.
    */
    public boolean getContextualSpacing() throws Exception {
        // Default false; copied and compared like the other paragraph flags.
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(ContextualSpacingKey), "boolean");
    }

    public boolean setContextualSpacing(boolean value) throws Exception {
        setPropertyValue(ContextualSpacingKey, value);
        return value;
    }

    /**
     * Extra fallback format consulted by getSpacingValue and getParagraphFormat when a base chain
     * ends; this format closes it in close().
     */
    private WParagraphFormat m_tableStyleParagraphFormat;
    WParagraphFormat getTableStyleParagraphFormat() throws Exception {
        return m_tableStyleParagraphFormat;
    }

    WParagraphFormat setTableStyleParagraphFormat(WParagraphFormat value) throws Exception {
        m_tableStyleParagraphFormat = value;
        return m_tableStyleParagraphFormat;
    }

    /** 
     Instructs the parser to swap the left and right margins on odd pages.
    */
    public boolean getMirrorIndents() throws Exception {
        // MirrorIndents is compared in compare and copied by both copy routines; it defaults to
        // false.
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(MirrorIndentsKey), "boolean");
    }

    public boolean setMirrorIndents(boolean value) throws Exception {
        setPropertyValue(MirrorIndentsKey, value);
        return value;
    }

    /** 
     Specifies whether automatic hyphenation is suppressed for this paragraph.
    */
    public boolean getSuppressAutoHyphens() throws Exception {
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(SuppressAutoHyphensKey), "boolean");
    }

    public boolean setSuppressAutoHyphens(boolean value) throws Exception {
        setPropertyValue(SuppressAutoHyphensKey, value);
        return value;
    }

    /**
     * BaseLineAlignment and the grid and typography flags below default in getDefValue and are
     * compared only in document-comparing mode.
     */
    BaseLineAlignment getBaseLineAlignment() throws Exception {
        return BaseLineAlignment.valueOf(getPropertyValue(BaseLineAlignmentKey));
    }

    BaseLineAlignment setBaseLineAlignment(BaseLineAlignment value) throws Exception {
        setPropertyValue(BaseLineAlignmentKey, value);
        return value;
    }

    boolean getSnapToGrid() throws Exception {
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(SnapToGridKey), "boolean");
    }

    boolean setSnapToGrid(boolean value) throws Exception {
        setPropertyValue(SnapToGridKey, value);
        return value;
    }

    /** 
     Specifies whether the frame should be rendered as a part of the main text layout for this document.
    */
    boolean getSuppressOverlap() throws Exception {
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(SuppressOverlapKey), "boolean");
    }

    boolean setSuppressOverlap(boolean value) throws Exception {
        setPropertyValue(SuppressOverlapKey, value);
        return value;
    }

    /**
     * Text-box tight-wrap option; TextboxTightWrapOptions.None is the default.
     */
    TextboxTightWrapOptions getTextboxTightWrap() throws Exception {
        return TextboxTightWrapOptions.valueOf(getPropertyValue(TextBoxTightWrapKey));
    }

    TextboxTightWrapOptions setTextboxTightWrap(TextboxTightWrapOptions value) throws Exception {
        setPropertyValue(TextBoxTightWrapKey, value);
        return value;
    }

    boolean getSuppressLineNumbers() throws Exception {
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(SuppressLineNumbersKey), "boolean");
    }

    boolean setSuppressLineNumbers(boolean value) throws Exception {
        setPropertyValue(SuppressLineNumbersKey, value);
        return value;
    }

    /** 
     When specified, the paragraph's anchor should be locked.
    */
    boolean getLockFrameAnchor() throws Exception {
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(LockFrameAnchorKey), "boolean");
    }

    boolean setLockFrameAnchor(boolean value) throws Exception {
        setPropertyValue(LockFrameAnchorKey, value);
        return value;
    }

    /** 
     Specifies whether Kinsoku line breaking rules are to be applied to the text in this paragraph.
    */
    boolean getKinsoku() throws Exception {
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(KinsokuKey), "boolean");
    }

    boolean setKinsoku(boolean value) throws Exception {
        setPropertyValue(KinsokuKey, value);
        return value;
    }

    /** 
     Specifies that Asian typography rules should be applied to this paragraph.
    */
    boolean getOverflowPunctuation() throws Exception {
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(OverflowPunctuationKey), "boolean");
    }

    boolean setOverflowPunctuation(boolean value) throws Exception {
        setPropertyValue(OverflowPunctuationKey, value);
        return value;
    }

    /** 
     Specifies whether to compress a punctuation character to only occupy half of a full grid line advance if it precedes any non-whitespace character.
    */
    boolean getTopLinePunctuation() throws Exception {
        return (Boolean) ObjectSupport.ObjectToPrimitive(getPropertyValue(TopLinePunctuationKey), "boolean");
    }

    boolean setTopLinePunctuation(boolean value) throws Exception {
        setPropertyValue(TopLinePunctuationKey, value);
        return value;
    }

    /** 
     Specifies if this paragraph is a dropped initial paragraph.
    */
    DropCapType getDropCap() throws Exception {
        // DropCap and DropCapLines share one option code in getSprmOption; DropCapLines defaults
        // to 1.
        return DropCapType.valueOf(getPropertyValue(DropCapKey));
    }

    DropCapType setDropCap(DropCapType value) throws Exception {
        setPropertyValue(DropCapKey, value);
        return value;
    }

    /** 
     Gets or sets the number of lines of the paragraph to span.
    */
    int getDropCapLines() throws Exception {
        return (Integer) ObjectSupport.ObjectToPrimitive(getPropertyValue(DropCapLinesKey), "int");
    }

    int setDropCapLines(int value) throws Exception {
        setPropertyValue(DropCapLinesKey, value);
        return value;
    }

    /**
     * getDefValue returns the int 0 for this key, not a byte, so the value goes through
     * ObjectToPrimitive before the Byte cast.
     */
    byte getTextDirection() throws Exception {
        return (Byte) ObjectSupport.ObjectToPrimitive(getPropertyValue(FrameTextDirectionKey), "byte");
    }

    byte setTextDirection(byte value) throws Exception {
        setPropertyValue(FrameTextDirectionKey, value);
        return value;
    }

    /**
     * Created lazily by getXmlProps; importXmlProps, close and clearFormatting read the field
     * directly, so they see null when it was never requested.
     */
    private DictionarySupport<String, StreamSupport> m_xmlProps;
    DictionarySupport<String, StreamSupport> getXmlProps() throws Exception {
        // The dictionary is created with String and StreamSupport class tokens for its key and
        // value types.
        if (m_xmlProps == null) {
            m_xmlProps = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
        }
        return m_xmlProps;
    }

    LocalDateTime getFormatChangeDateTime() throws Exception {
        // Cast directly without conversion; the default is DateTimeSupport.MINVALUE.
        return (java.time.LocalDateTime) (getPropertyValue(FormatChangeDateTimeKey));
    }

    LocalDateTime setFormatChangeDateTime(LocalDateTime value) throws Exception {
        setPropertyValue(FormatChangeDateTimeKey, value);
        return value;
    }

    /** 
     Specifies the format change author name of the paragraph format
    */
    String getFormatChangeAuthorName() throws Exception {
        // Author and style name default to the empty string in getDefValue.
        return (String) ObjectSupport.ObjectToPrimitive(getPropertyValue(FormatChangeAuthorNameKey), "String");
    }

    String setFormatChangeAuthorName(String value) throws Exception {
        setPropertyValue(FormatChangeAuthorNameKey, value);
        return value;
    }

    /** 
     Specifies the Paragraph style name
    */
    String getParagraphStyleName() throws Exception {
        return (String) ObjectSupport.ObjectToPrimitive(getPropertyValue(ParagraphStyleNameKey), "String");
    }

    String setParagraphStyleName(String value) throws Exception {
        setPropertyValue(ParagraphStyleNameKey, value);
        return value;
    }

    /**
     * Leaves the document unset; getDocument-dependent paths such as setBeforeSpacing with auto
     * spacing on, or getDefValue's delegation, behave accordingly.
     */
    public WParagraphFormat() throws Exception {
    }

    public WParagraphFormat(IWordDocument document) throws Exception {
        // Casts the interface to WordDocument, so any other IWordDocument implementation throws
        // ClassCastException here.
        super((WordDocument) document);
    }

    /** 
     Return True if frame positioning value set to paragraph format
    */
    boolean isContainFrameKey() throws Exception {
        // Looks only at this format's own hash; an empty hash returns false at once without
        // touching any key.
        if (getPropertiesHash().getCount() > 0) {
            // The two position keys count only when both are present, while any single one of
            // wrap, X, Y, height, width or the two distances is enough.
            return (((((getPropertiesHash().containsKey((int) FrameVerticalPositionKey)) && (getPropertiesHash().containsKey((int) FrameHorizontalPositionKey))) || getPropertiesHash().containsKey((int) WrapFrameAroundKey)) || getPropertiesHash().containsKey((int) FrameXKey)) || getPropertiesHash().containsKey((int) FrameYKey)) || getPropertiesHash().containsKey((int) FrameHeightKey) || getPropertiesHash().containsKey((int) FrameWidthKey) || getPropertiesHash().containsKey((int) FrameHorizontalDistanceFromTextKey) || getPropertiesHash().containsKey((int) FrameVerticalDistanceFromTextKey);
        }
        return false;
    }

    /**
     * Unlike isContainFrameKey, this needs a non-default value, not just a stored key.
     */
    boolean isInFrame() throws Exception {
        if (getPropertiesHash().getCount() > 0) {
            // Paragraphs whose text body belongs to a WTextBox or Shape are excluded here too,
            // found through the text body's owner.
            if ((getOwnerBase() instanceof WParagraph) && (((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getOwnerTextBody() != null) && ((((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getOwnerTextBody().getOwner() instanceof WTextBox) || (((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getOwnerTextBody().getOwner() instanceof Shape))) {
                return false;
            }
            // True when any of these is stored with a non-default value: horizontal position other
            // than Text, vertical other than Margin, wrap other than Auto, or non-zero Y, X or
            // width. A hash holding only FrameHeight 50 gives false; FrameX 10 gives true.
            return ((((getPropertiesHash().containsKey((int) FrameHorizontalPositionKey)) && (getFrameHorizontalPos() & 0xFF) != (byte) FrameHorzAnchor.Text.getEnumValue()) || (((getPropertiesHash().containsKey((int) FrameVerticalPositionKey)) && (getFrameVerticalPos() & 0xFF) != (byte) FrameVertAnchor.Margin.getEnumValue())) || (getPropertiesHash().containsKey((int) WrapFrameAroundKey)) && (getWrapFrameAround().getEnumValue() != FrameWrapMode.Auto.getEnumValue())) || (getPropertiesHash().containsKey((int) FrameYKey)) && (getFrameY() != 0) || (getPropertiesHash().containsKey((int) FrameXKey)) && (getFrameX() != 0) || (getPropertiesHash().containsKey((int) FrameWidthKey)) && (getFrameWidth() != 0));
        }
        return false;
    }

    /**
     * True when xPosition numerically equals the value of PageNumberAlignment Left, Center, Right,
     * Inside or Outside; any other float gives false.
     */
    boolean isFrameXAlign(float xPosition) throws Exception {
        return (xPosition == (PageNumberAlignment.Left.getEnumValue())) || (xPosition == (PageNumberAlignment.Center.getEnumValue())) || (xPosition == (PageNumberAlignment.Right.getEnumValue())) || (xPosition == (PageNumberAlignment.Inside.getEnumValue())) || (xPosition == (PageNumberAlignment.Outside.getEnumValue()));
    }

    /**
     * Same test against the six FrameVerticalPosition values Inline, Top, Center, Bottom, Inside
     * and Outside.
     */
    boolean isFrameYAlign(float yPosition) throws Exception {
        return (yPosition == (FrameVerticalPosition.Inline.getEnumValue())) || (yPosition == (FrameVerticalPosition.Top.getEnumValue())) || (yPosition == (FrameVerticalPosition.Center.getEnumValue())) || (yPosition == (FrameVerticalPosition.Bottom.getEnumValue())) || (yPosition == (FrameVerticalPosition.Inside.getEnumValue())) || (yPosition == (FrameVerticalPosition.Outside.getEnumValue()));
    }

    /**
     * Private read path used by every typed getter; the public write counterpart is
     * setPropertyValue.
     */
    private Object getPropertyValue(int propKey) throws Exception {
        return get(propKey);
    }

    private boolean containsBordersSprm() throws Exception {
        // No sprm array means no border sprms; a null record inside the array is skipped.
        if (m_sprms != null) {
            // The list holds the same codes getSprmOption returns for the top, bottom, right,
            // left, between and bar border keys, old and new forms, and is rebuilt on each call.
            final int[] BorderSprms = new int[] {25636, 50766, 25638, 50768, 25639, 50769, 25637, 50767, 25640, 50770, 26153, 50771};
            SinglePropertyModifierRecord sprm = null;
            // Returns at the first record whose typed options appear in the list; an empty
            // modifier list gives false.
            for (int i = 0; i < m_sprms.getModifiers().getCount(); i++) {
                sprm = m_sprms.getModifiers().get(i);
                if (sprm != null && ArraySupport.indexOf(BorderSprms, sprm.getTypedOptions()) != -1) {
                    return true;
                }
            }
        }
        return false;
    }

    Object getSpacingValue(int key) throws Exception {
        WParagraphFormat format = this;
        // Lookups use getFullKey(key), not the raw key, for every hash searched below.
        int fullKey = getFullKey(key);
        // Reads hashes directly, so getDefValue is never consulted and an unstored value ends as
        // 0f rather than the document default.
        if (format.getPropertiesHash().containsKey(fullKey)) {
            return format.getPropertiesHash().get(fullKey);
        }
        else {
            FormatBase baseFormat = format.getBaseFormat();
            // Walks base formats but stops at the document's default paragraph format, so values
            // stored only there are not returned.
            while ((baseFormat != null) && (baseFormat.getPropertiesHash() != null) && (baseFormat != m_doc.getDefParaFormat())) {
                if (baseFormat.getPropertiesHash().containsKey(fullKey)) {
                    return baseFormat.getPropertiesHash().get(fullKey);
                }
                else if ((baseFormat.getBaseFormat() == null) && getTableStyleParagraphFormat() != null) {
                    // When a base has no further base, the table style paragraph format is checked
                    // next, and the walk then continues from that format's own base.
                    if (getTableStyleParagraphFormat().getPropertiesHash().containsKey(fullKey)) {
                        return getTableStyleParagraphFormat().getPropertiesHash().get(fullKey);
                    }
                    else {
                        baseFormat = getTableStyleParagraphFormat().getBaseFormat();
                    }
                }
                else {
                    baseFormat = baseFormat.getBaseFormat();
                }
            }
        }
        // Nothing found: Float 0. For example, a paragraph without BeforeSpacing whose style
        // stores 6f returns 6f; if neither stores it, 0f.
        return 0f;
    }

    Object getParagraphFormat(int key) throws Exception {
        // The value this format reports through get, computed first and returned whenever some
        // format in the chain stores the key itself.
        Object value = get(key);
        int fullKey = getFullKey(key);
        WParagraphFormat format = this;
        // The loop runs only while the current format lacks the full key; once a format in the
        // chain has it, the loop ends and the value from this format's get is returned.
        while (!format.getPropertiesHash().containsKey(fullKey)) {
            // The list format is taken from whichever owner type holds this format: paragraph,
            // paragraph style, table style or numbering style.
            WListFormat listFormat = null;
            if (format.getOwnerBase() instanceof WParagraph) {
                listFormat = (((WParagraph) ((format.getOwnerBase() instanceof WParagraph) ? format.getOwnerBase() : null)).getListFormat());
            }
            else if (format.getOwnerBase() instanceof WParagraphStyle) {
                listFormat = (((WParagraphStyle) ((format.getOwnerBase() instanceof WParagraphStyle) ? format.getOwnerBase() : null)).getListFormat());
            }
            else if (format.getOwnerBase() instanceof WTableStyle) {
                listFormat = (((WTableStyle) ((format.getOwnerBase() instanceof WTableStyle) ? format.getOwnerBase() : null)).getListFormat());
            }
            else if (format.getOwnerBase() instanceof WNumberingStyle) {
                listFormat = (((WNumberingStyle) ((format.getOwnerBase() instanceof WNumberingStyle) ? format.getOwnerBase() : null)).getListFormat());
            }
            if (listFormat != null && listFormat.getCurrentListLevel() != null) {
                // A current list level that stores the key wins over everything further up the
                // chain; its hash is read with the raw key, not the full key.
                if (listFormat.getCurrentListLevel().getParagraphFormat().hasValue(key)) {
                    return listFormat.getCurrentListLevel().getParagraphFormat().getPropertiesHash().get(key);
                }
            }
            // At the end of the chain the table style format's get is used when present, otherwise
            // the value read at the start.
            if (format.getBaseFormat() == null) {
                if (getTableStyleParagraphFormat() != null) {
                    return getTableStyleParagraphFormat().get(key);
                }
                else {
                    return value;
                }
            }
            // Moves up to the base format; only WParagraphFormat bases take part.
            format = (WParagraphFormat) ((format.getBaseFormat() instanceof WParagraphFormat) ? (format.getBaseFormat()) : null);
        }
        return value;
    }

    /** 
     Sets the property value.
     <params>         <name="propKey">The property key.</name>         <name="value">The property value.</name>     </params>
    */
    public void setPropertyValue(int propKey, Object value) throws Exception {
        set(propKey, value);
    }

    /** 
     Changes the current collections of tabs for this paragraph format.
    */
    void changeTabs(TabCollection tabs) throws Exception {
        set(WParagraphFormat.TabsKey, tabs);
    }

    /** 
     Creates a tabs collection.
    */
    void createTabsCol() throws Exception {
        set(WParagraphFormat.TabsKey, new TabCollection(m_doc, this));
    }

    /** 
     Detect whether this paragraph format has a 
            concrete property inside or not.
     <params>         <name="key">Identifier of a property to test.</name>     </params>
    */
    boolean containsValue(int key) throws Exception {
        // Checks, in order, this format's own hash, then recursively each WParagraphFormat base,
        // then the table style of the table holding the paragraph.
        if (getPropertiesHash().containsKey(key)) {
            return true;
        }
        else if ((getBaseFormat() instanceof WParagraphFormat && (((WParagraphFormat) ((getBaseFormat() instanceof WParagraphFormat) ? getBaseFormat() : null)).containsValue(key)))) {
            return true;
        }
        else if (((getOwnerBase() instanceof WParagraph) && (((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getIsInCell()))) {
            // For a paragraph in a cell, the table is reached through cell to row to table, and
            // only the table style's own paragraph hash is tested, not its bases.
            WTableCell ownerTableCell = (WTableCell) ((((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getOwnerEntity() instanceof WTableCell) ? (((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getOwnerEntity()) : null);
            if ((ownerTableCell.getOwner() instanceof WTableRow) && ((ownerTableCell.getOwner().getOwner() instanceof WTable))) {
                WTableStyle tblStyle = (WTableStyle) ((((WTable) ((ownerTableCell.getOwner().getOwner() instanceof WTable) ? (ownerTableCell.getOwner().getOwner()) : null)).getStyle() instanceof WTableStyle) ? (((WTable) ((ownerTableCell.getOwner().getOwner() instanceof WTable) ? (ownerTableCell.getOwner().getOwner()) : null)).getStyle()) : null);
                if (tblStyle != null) {
                    if (tblStyle.getParagraphFormat().getPropertiesHash().containsKey(key)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** 
     Detect whether the paragraph is having 
            previous paragraph frameSet.
    */
    boolean isPreviousParagraphInSameFrame() throws Exception {
        // Only paragraphs take part; any other owner gives false.
        if (!(getOwnerBase() instanceof WParagraph)) {
            return false;
        }
        WParagraph paragraph = (WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null);
        IEntity ownerPrevSibling = paragraph.getPreviousSibling();
        // The first paragraph of a cell has no paragraph before it, so the table's previous
        // sibling is checked instead.
        if (paragraph.getIsInCell() && !(ownerPrevSibling instanceof WParagraph)) {
            // The table is reached through the cell that owns the paragraph's text body and that
            // cell's row.
            ownerPrevSibling = paragraph.getOwnerTableCell(paragraph.getOwnerTextBody()).getOwnerRow().getOwnerTable().getPreviousSibling();
            return (ownerPrevSibling instanceof WParagraph && isInSameFrame((((WParagraph) ((ownerPrevSibling instanceof WParagraph) ? ownerPrevSibling : null)).getParagraphFormat())));
        }
        // Common case: the previous sibling paragraph is compared directly.
        if (ownerPrevSibling instanceof WParagraph) {
            WParagraphFormat prevParaFormat = (((WParagraph) ((ownerPrevSibling instanceof WParagraph) ? ownerPrevSibling : null)).getParagraphFormat());
            return isInSameFrame(prevParaFormat);
        }
        else if ((ownerPrevSibling instanceof WTable) && (((WTable) ((ownerPrevSibling instanceof WTable) ? ownerPrevSibling : null)).getIsFrame())) {
            // A preceding framed table is represented by the first paragraph of its first cell in
            // the first row.
            WParagraphFormat prevParaFormat = ((WTable) ((ownerPrevSibling instanceof WTable) ? ownerPrevSibling : null)).getRows().get(0).getCells().get(0).getParagraphs().get(0).getParagraphFormat();
            return isInSameFrame(prevParaFormat);
        }
        return false;
    }

    /** 
     Detect whether the paragraph is having 
            next paragraph frameSet.
    */
    boolean isNextParagraphInSameFrame() throws Exception {
        // Only a following paragraph sibling is considered; a following table or a non-paragraph
        // owner gives false.
        WParagraph ownerBase = (WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null);
        if ((ownerBase != null) && ownerBase.getNextSibling() instanceof WParagraph) {
            WParagraphFormat nextParaFormat = (((WParagraph) ((ownerBase.getNextSibling() instanceof WParagraph) ? ownerBase.getNextSibling() : null)).getParagraphFormat());
            return isInSameFrame(nextParaFormat);
        }
        return false;
    }

    /** 
     Detect whether the given paragraph format and this one exist in 
             same frame set or not.
     <params>         <name="paraFormat">Paragraph format.</name>     </params>
    */
    boolean isInSameFrame(WParagraphFormat paraFormat) throws Exception {
        // Heights are compared after scaling by 20, rounding, keeping the low 16 bits and then the
        // low 15, so 12.0 and 12.02 both become 240 and count as equal.
        int heightValue = (int) (MathSupport.round((paraFormat.getFrameHeight() * 20))) & 0xFFFF;
        float prevframeHeight = heightValue & 0x7fff;
        heightValue = (int) (MathSupport.round((getFrameHeight() * 20))) & 0xFFFF;
        float currentframeHeight = heightValue & 0x7fff;
        // paraFormat must itself be a frame; this format's own frame status is not checked. X,
        // width, Y, both anchors and wrap must then match exactly, floats compared with ==.
        return ((((((((paraFormat.getIsFrame() && paraFormat.getFrameX() == getFrameX()) && paraFormat.getFrameWidth() == getFrameWidth()) && prevframeHeight == currentframeHeight) && (paraFormat.getFrameHorizontalPos() & 0xFF) == (getFrameHorizontalPos() & 0xFF)) && (paraFormat.getFrameVerticalPos() & 0xFF) == (getFrameVerticalPos() & 0xFF)) && paraFormat.getFrameY() == getFrameY()) && paraFormat.getWrapFrameAround().getEnumValue() == getWrapFrameAround().getEnumValue()));
    }

    /**
     * Writes straight into the hash with add instead of set; only the keys listed here get
     * explicit values.
     */
    void setDefaultProperties() throws Exception {
        // Colours are stored as clones of ColorSupport.Empty, so each format owns its own
        // instance.
        getPropertiesHash().add((int) BackColorKey, ColorSupport.Empty.clone());
        getPropertiesHash().add((int) BeforeSpacingKey, 0f);
        getPropertiesHash().add((int) AfterSpacingKey, 0f);
        getPropertiesHash().add((int) BidiKey, false);
        getPropertiesHash().add((int) ColumnBreakAfterKey, false);
        getPropertiesHash().add((int) ContextualSpacingKey, false);
        getPropertiesHash().add((int) FirstLineIndentKey, 0f);
        getPropertiesHash().add((int) ForeColorKey, ColorSupport.Empty.clone());
        getPropertiesHash().add((int) HrAlignmentKey, HorizontalAlignment.Left);
        getPropertiesHash().add((int) KeepKey, false);
        getPropertiesHash().add((int) KeepFollowKey, false);
        getPropertiesHash().add((int) LeftIndentKey, 0f);
        getPropertiesHash().add((int) LineSpacingKey, 12f);
        getPropertiesHash().add((int) LineSpacingRuleKey, LineSpacingRule.Multiple);
        getPropertiesHash().add((int) OutlineLevelKey, (byte) OutlineLevel.BodyText.getEnumValue());
        getPropertiesHash().add((int) PageBreakAfterKey, false);
        getPropertiesHash().add((int) PageBreakBeforeKey, false);
        getPropertiesHash().add((int) RightIndentKey, 0f);
        getPropertiesHash().add((int) SpacingAfterAutoKey, false);
        getPropertiesHash().add((int) SpacingBeforeAutoKey, false);
        getPropertiesHash().add((int) TextureStyleKey, TextureStyle.TextureNone);
        getPropertiesHash().add((int) WidowControlKey, false);
        getPropertiesHash().add((int) WordWrapKey, true);
        // Requires a Borders object under BordersKey, because getBorders returns null for anything
        // else.
        getBorders().setDefaultProperties();
    }

    /**
     * Exact, case-sensitive match of "Heading 1" to "Heading 9"; "heading 1" or "Heading 10" give
     * false.
     */
    boolean isBuiltInHeadingStyle(String styleName) throws Exception {
        if (ObjectSupport.equals(styleName, "Heading 1") || ObjectSupport.equals(styleName, "Heading 2") || ObjectSupport.equals(styleName, "Heading 3") || ObjectSupport.equals(styleName, "Heading 4") || ObjectSupport.equals(styleName, "Heading 5") || ObjectSupport.equals(styleName, "Heading 6") || ObjectSupport.equals(styleName, "Heading 7") || ObjectSupport.equals(styleName, "Heading 8") || ObjectSupport.equals(styleName, "Heading 9")) {
            return true;
        }
        else {
            return false;
        }
    }

    private OutlineLevel getOutLineLevelForHeadingStyle(String styleName) throws Exception {
        // A null name is replaced by a placeholder because a Java switch on a null String throws
        // NullPointerException; that placeholder, and any other non-heading name, yields BodyText.
        switch (styleName != null ? styleName : "string_null_value") {
            case "Heading 1":
                return OutlineLevel.Level1;
            case "Heading 2":
                return OutlineLevel.Level2;
            case "Heading 3":
                return OutlineLevel.Level3;
            case "Heading 4":
                return OutlineLevel.Level4;
            case "Heading 5":
                return OutlineLevel.Level5;
            case "Heading 6":
                return OutlineLevel.Level6;
            case "Heading 7":
                return OutlineLevel.Level7;
            case "Heading 8":
                return OutlineLevel.Level8;
            case "Heading 9":
                return OutlineLevel.Level9;
            default:
                return OutlineLevel.BodyText;
        }
    }

    @Override
    protected void ensureComposites() throws Exception {
        // Borders is the only composite property this format registers.
        ensureComposites(BordersKey);
    }

    @Override
    protected Object getDefValue(int key) throws Exception {
        // Defaults come from the document's default paragraph format when present; the default
        // format itself skips this branch and uses the fixed values below instead of asking
        // itself.
        if ((getDocument() != null) && (getDocument().m_defParaFormat != null) && (getDocument().m_defParaFormat != this)) {
            return getDocument().m_defParaFormat.get(key);
        }
        // The switch has no case for BordersKey or any border key, so asking it for their defaults
        // throws; Borders is handled by getDefComposite.
        switch (key) {
            case WParagraphFormat.TabsKey:
                // Each call builds a fresh TabCollection owned by this format.
                return new TabCollection(getDocument(), this);
            case WParagraphFormat.HrAlignmentKey:
                return HorizontalAlignment.Left;
            case WParagraphFormat.LeftIndentKey:
            case WParagraphFormat.RightIndentKey:
            case WParagraphFormat.LeftIndentCharsKey:
            case WParagraphFormat.FirstLineIndentCharsKey:
            case WParagraphFormat.RightIndentCharsKey:
                return 0f;
            case WParagraphFormat.BidiKey:
            case WParagraphFormat.KeepKey:
            case WParagraphFormat.KeepFollowKey:
                return false;
            case WParagraphFormat.FirstLineIndentKey:
                return 0f;
            case WParagraphFormat.BeforeSpacingKey:
            case WParagraphFormat.AfterSpacingKey:
                return 0f;
            case WParagraphFormat.ContextualSpacingKey:
                return false;
            case WParagraphFormat.ColumnBreakAfterKey:
            case WParagraphFormat.ChangedFormatKey:
                return false;
            case WParagraphFormat.BackColorKey:
            case WParagraphFormat.BackGroundColorKey:
            case WParagraphFormat.ForeColorKey:
                return ColorSupport.Empty;
            case WParagraphFormat.TextureStyleKey:
                return TextureStyle.TextureNone;
            case WParagraphFormat.DropCapKey:
                return DropCapType.None;
            case WParagraphFormat.DropCapLinesKey:
                return 1;
            case WParagraphFormat.DataKey:
                return null;
            case WParagraphFormat.LineSpacingKey:
                return 12f;
            case WParagraphFormat.PageBreakBeforeKey:
            case WParagraphFormat.PageBreakAfterKey:
                return false;
            case WParagraphFormat.LineSpacingRuleKey:
                return LineSpacingRule.Multiple;
            case WParagraphFormat.SpacingAfterAutoKey:
            case WParagraphFormat.SpacingBeforeAutoKey:
                return false;
            case WParagraphFormat.WidowControlKey:
                return true;
            case WParagraphFormat.OutlineLevelKey:
                // Read as unsigned 255 by getOutlineLevel, which maps it to BodyText.
                return ((byte) -1);
            case WParagraphFormat.SuppressAutoHyphensKey:
                return false;
            case WParagraphFormat.FrameHorizontalPositionKey:
                return (((byte) (0)));
            case WParagraphFormat.FrameVerticalPositionKey:
                return (((byte) (0)));
            case WParagraphFormat.FrameXKey:
            case WParagraphFormat.FrameYKey:
            case WParagraphFormat.FrameWidthKey:
            case WParagraphFormat.FrameHeightKey:
            case WParagraphFormat.FrameHorizontalDistanceFromTextKey:
            case WParagraphFormat.FrameVerticalDistanceFromTextKey:
                return 0f;
            case WParagraphFormat.WrapFrameAroundKey:
                return FrameWrapMode.Auto;
            case WParagraphFormat.MirrorIndentsKey:
                return false;
            case WParagraphFormat.AdjustRightIndentKey:
                return false;
            case WParagraphFormat.AutoSpaceDEKey:
            case WParagraphFormat.AutoSpaceDNKey:
                return false;
            case WParagraphFormat.BaseLineAlignmentKey:
                return BaseLineAlignment.Auto;
            case WParagraphFormat.WordWrapKey:
                return true;
            case WParagraphFormat.BeforeLinesKey:
            case WParagraphFormat.AfterLinesKey:
                return 0f;
            case WParagraphFormat.SnapToGridKey:
                return true;
            case WParagraphFormat.SuppressOverlapKey:
                return false;
            case WParagraphFormat.TextBoxTightWrapKey:
                return TextboxTightWrapOptions.None;
            case WParagraphFormat.SuppressLineNumbersKey:
                return false;
            case WParagraphFormat.LockFrameAnchorKey:
                return false;
            case WParagraphFormat.KinsokuKey:
                return false;
            case WParagraphFormat.OverflowPunctuationKey:
                return true;
            case WParagraphFormat.TopLinePunctuationKey:
                return false;
            case WParagraphFormat.FrameTextDirectionKey:
                // Returned as an int, unlike the byte values stored by setTextDirection.
                return 0;
            case WParagraphFormat.FormatChangeDateTimeKey:
                return DateTimeSupport.MINVALUE;
            case WParagraphFormat.FormatChangeAuthorNameKey:
                return "";
            case WParagraphFormat.ParagraphStyleNameKey:
                return "";
            default:
                // Any key not listed, including the border keys, is rejected with
                // ArgumentException.
                throw new ArgumentException("key has invalid value");
        }
    }

    @Override
    protected FormatBase getDefComposite(int key) throws Exception {
        // Borders gets a new Borders bound to this format and BordersKey, passed through the base
        // overload; other keys have no composite and yield null.
        switch (key) {
            case WParagraphFormat.BordersKey:
                return getDefComposite(WParagraphFormat.BordersKey, new Borders(this, WParagraphFormat.BordersKey));
        }
        return null;
    }

    @Override
    protected void importContainer(FormatBase format) throws Exception {
        super.importContainer(format);
    }

    private void importXmlProps(WParagraphFormat format) throws Exception {
        // Copies only when the source has a non-empty dictionary; otherwise this format's
        // dictionary is left as is.
        if ((format.m_xmlProps != null) && format.m_xmlProps.getCount() > 0) {
            // The current dictionary is wrapped in a RefSupport and read back after the call, so a
            // dictionary created or replaced by cloneProperties becomes m_xmlProps.
            RefSupport<DictionarySupport<String, StreamSupport>> xmlPropsRef = new RefSupport<DictionarySupport<String, StreamSupport>>(m_xmlProps);
            format.getDocument().cloneProperties(format.getXmlProps(), xmlPropsRef);
            m_xmlProps = xmlPropsRef.getValue();
        }
    }

    @Override
    protected void importMembers(FormatBase format) throws Exception {
        // Base members are imported first; the paragraph-specific copy below runs only when the
        // source is a WParagraphFormat.
        super.importMembers(format);
        WParagraphFormat paraFormat = (WParagraphFormat) ((format instanceof WParagraphFormat) ? format : null);
        if (paraFormat != null) {
            copyFormat(format);
            // PageBreakAfter and ColumnBreakAfter are copied explicitly and only when the source
            // stores them, so an absent source value leaves this format's entry as it was.
            if (paraFormat.hasValue(PageBreakAfterKey)) {
                set(PageBreakAfterKey, paraFormat.getPageBreakAfter());
            }
            if (paraFormat.hasValue(ColumnBreakAfterKey)) {
                set(ColumnBreakAfterKey, paraFormat.getColumnBreakAfter());
            }
        }
    }

    /** 
     Reads the XML attributes.
     <params>         <name="reader">The reader.</name>     </params>
    */
    @Override
    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {
        // Each attribute is applied only when present, so missing attributes keep existing values.
        super.readXmlAttributes(reader);
        // Bidi is read before HrAlignment, so setHorizontalAlignment swaps with the incoming Bidi.
        // Written "Right" with Bidi true is stored as logical Left, matching what
        // writeXmlAttributes produced.
        if (reader.hasAttribute("Bidi")) {
            setBidi(reader.readBoolean("Bidi"));
        }
        if (reader.hasAttribute("HrAlignment")) {
            setHorizontalAlignment(HorizontalAlignment.valueOf(reader.readEnum("HrAlignment", HorizontalAlignment.class)));
        }
        // Indents, spacing and line spacing are stored through setPropertyValue, which skips the
        // public setters' range checks and the auto-spacing reset.
        if (reader.hasAttribute("LeftIndent")) {
            setPropertyValue(WParagraphFormat.LeftIndentKey, reader.readFloat("LeftIndent"));
        }
        if (reader.hasAttribute("RightIndent")) {
            setPropertyValue(WParagraphFormat.RightIndentKey, reader.readFloat("RightIndent"));
        }
        if (reader.hasAttribute("FirstLineIndent")) {
            setPropertyValue(WParagraphFormat.FirstLineIndentKey, reader.readFloat("FirstLineIndent"));
        }
        if (reader.hasAttribute("Keep")) {
            setKeep(reader.readBoolean("Keep"));
        }
        if (reader.hasAttribute("BeforeSpacing")) {
            setPropertyValue(WParagraphFormat.BeforeSpacingKey, reader.readFloat("BeforeSpacing"));
        }
        if (reader.hasAttribute("AfterSpacing")) {
            setPropertyValue(WParagraphFormat.AfterSpacingKey, reader.readFloat("AfterSpacing"));
        }
        if (reader.hasAttribute("KeepFollow")) {
            setKeepFollow(reader.readBoolean("KeepFollow"));
        }
        if (reader.hasAttribute("WidowControl")) {
            setWidowControl(reader.readBoolean("WidowControl"));
        }
        if (reader.hasAttribute("PageBreakBefore")) {
            setPageBreakBefore(reader.readBoolean("PageBreakBefore"));
        }
        if (reader.hasAttribute("PageBreakAfter")) {
            setPageBreakAfter(reader.readBoolean("PageBreakAfter"));
        }
        // The colour read is cloned here and cloned again by setBackColor.
        if (reader.hasAttribute("BackColor")) {
            setBackColor(reader.readColor("BackColor").clone());
        }
        if (reader.hasAttribute("ColumnBreakAfter")) {
            setColumnBreakAfter(reader.readBoolean("ColumnBreakAfter"));
        }
        if (reader.hasAttribute("LineSpacing")) {
            setPropertyValue(WParagraphFormat.LineSpacingKey, reader.readFloat("LineSpacing"));
        }
        if (reader.hasAttribute("LineSpacingRule")) {
            setLineSpacingRule(LineSpacingRule.valueOf(reader.readEnum("LineSpacingRule", LineSpacingRule.class)));
        }
        if (reader.hasAttribute("ForeColor")) {
            setForeColor(reader.readColor("ForeColor").clone());
        }
        if (reader.hasAttribute("Texture")) {
            setTextureStyle(TextureStyle.valueOf(reader.readEnum("Texture", TextureStyle.class)));
        }
    }

    /** 
     Writes the XML attributes.
     <params>         <name="writer">The writer.</name>     </params>
    */
    @Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
        // The base attributes are written first.
        super.writeXmlAttributes(writer);
        // PageBreakAfter and ColumnBreakAfter are emitted whenever their keys exist, before the
        // sprm check, so they appear even when the rest is carried as binary data.
        if (hasKey(PageBreakAfterKey)) {
            writer.writeValue("PageBreakAfter", getPageBreakAfter());
        }
        if (hasKey(ColumnBreakAfterKey)) {
            writer.writeValue("ColumnBreakAfter", getColumnBreakAfter());
        }
        // With sprms present, all other attributes are skipped; writeXmlContent then writes the
        // sprms as an "internal-data" element instead.
        if (m_sprms != null) {
            return;
        }
        if (hasValue(WParagraphFormat.BidiKey)) {
            writer.writeValue("Bidi", getBidi());
        }
        if (hasValue(WParagraphFormat.HrAlignmentKey)) {
            // The physical alignment is written, which readXmlAttributes converts back using the
            // Bidi attribute.
            writer.writeValue("HrAlignment", getHorizontalAlignment());
        }
        if (hasValue(WParagraphFormat.LeftIndentKey)) {
            writer.writeValue("LeftIndent", getLeftIndent());
        }
        if (hasValue(WParagraphFormat.RightIndentKey)) {
            writer.writeValue("RightIndent", getRightIndent());
        }
        if (hasValue(WParagraphFormat.FirstLineIndentKey)) {
            writer.writeValue("FirstLineIndent", getFirstLineIndent());
        }
        if (hasValue(WParagraphFormat.KeepKey)) {
            writer.writeValue("Keep", getKeep());
        }
        if (hasValue(WParagraphFormat.BeforeSpacingKey)) {
            writer.writeValue("BeforeSpacing", getBeforeSpacing());
        }
        if (hasValue(WParagraphFormat.AfterSpacingKey)) {
            writer.writeValue("AfterSpacing", getAfterSpacing());
        }
        if (hasValue(WParagraphFormat.KeepFollowKey)) {
            writer.writeValue("KeepFollow", getKeepFollow());
        }
        if (hasValue(WParagraphFormat.WidowControlKey)) {
            writer.writeValue("WidowControl", getWidowControl());
        }
        if (hasValue(WParagraphFormat.PageBreakBeforeKey)) {
            writer.writeValue("PageBreakBefore", getPageBreakBefore());
        }
        // BackColor is written whenever the resolved colour is not empty, whether or not it is
        // stored on this format; ForeColor and Texture likewise depend on resolved values.
        if (!getBackColor().getIsEmpty()) {
            writer.writeValue("BackColor", getBackColor().clone());
        }
        if (hasValue(WParagraphFormat.LineSpacingKey)) {
            writer.writeValue("LineSpacing", getLineSpacing());
        }
        if (hasValue(WParagraphFormat.LineSpacingRuleKey)) {
            writer.writeValue("LineSpacingRule", getLineSpacingRule());
        }
        if (ColorSupport.opInequality(getForeColor(), ColorSupport.Empty)) {
            writer.writeValue("ForeColor", getForeColor().clone());
        }
        if (getTextureStyle().getEnumValue() != TextureStyle.TextureNone.getEnumValue()) {
            writer.writeValue("Texture", getTextureStyle());
        }
    }

    /** 
     Writes the XML content.
     <params>         <name="writer">The writer.</name>     </params>
    */
    @Override
    public void writeXmlContent(IXDLSContentWriter writer) throws Exception {
        super.writeXmlContent(writer);
        if (m_sprms != null) {
            // The buffer is sized from m_sprms.getLength() and filled from offset 0.
            byte[] internalData = new byte[m_sprms.getLength()];
            m_sprms.save(internalData, 0);
            writer.writeChildBinaryElement("internal-data", internalData);
        }
    }

    /** 
     Reads the XML content.
     <params>         <name="reader">The reader.</name>     </params>
     <returns>True if the content was processed</returns>
    */
    @Override
    public boolean readXmlContent(IXDLSContentReader reader) throws Exception {
        boolean retValue = super.readXmlContent(reader);
        // Only the "internal-data" element is handled here; other tags keep the base result.
        if (ObjectSupport.equals(reader.getTagName(), "internal-data")) {
            byte[] internalData = reader.readChildBinaryElement();
            SinglePropertyModifierArray sprms = new SinglePropertyModifierArray(internalData);
            retValue = true;
            // The bytes are converted into properties on this format, so the loaded values reach
            // the property store rather than staying as raw sprms.
            ParagraphPropertiesConverter.sprmsToFormat(sprms, this, null, null);
            // The temporary array is cleared once its values have been converted.
            sprms.clear();
        }
        return retValue;
    }

    /** 
     Initializes the XDLS element holder.
    */
    @Override
    protected void initXDLSHolder() throws Exception {
        // Borders and Tabs are registered as child elements only when no sprms exist, matching the
        // attribute skip in writeXmlAttributes.
        if (m_sprms == null) {
            getXDLSHolder().addElement("borders", getBorders());
            // getTabs may create an empty TabCollection as a side effect before it is registered.
            getXDLSHolder().addElement("Tabs", getTabs());
        }
    }

    /** 
     Accepts changes.
    */
    @Override
    void acceptChanges() throws Exception {
        set(ChangedFormatKey, false);
        // The old-properties hash is cleared and the base acceptChanges runs only when recorded
        // old values exist; otherwise only the changed-format flag is reset.
        if (getOldPropertiesHash() != null && getOldPropertiesHash().getCount() > 0) {
            getOldPropertiesHash().clear();
            super.acceptChanges();
        }
    }

    @Override
    void removePositioning() throws Exception {
        // Removes nine option codes, sprmPPc through sprmPWHeightAbs, from m_sprms only; frame
        // values held in the property store are not touched.
        if ((m_sprms != null) && (m_sprms.getCount() > 0)) {
            m_sprms.removeValue(WordSprmOptions.sprmPPc);
            m_sprms.removeValue(WordSprmOptions.sprmPWr);
            m_sprms.removeValue(WordSprmOptions.sprmPDxaAbs);
            m_sprms.removeValue(WordSprmOptions.sprmPDyaAbs);
            m_sprms.removeValue(WordSprmOptions.sprmPDxaFromText);
            m_sprms.removeValue(WordSprmOptions.sprmPDxaFromText10);
            m_sprms.removeValue(WordSprmOptions.sprmPDyaFromText);
            m_sprms.removeValue(WordSprmOptions.sprmPDxaWidth);
            m_sprms.removeValue(WordSprmOptions.sprmPWHeightAbs);
        }
    }

    /** 
     Sets the baseformat of this format.
     <params>         <name="baseFormat">The base format.</name>     </params>
    */
    @Override
    void applyBase(FormatBase baseFormat) throws Exception {
        super.applyBase(baseFormat);
        // A null base also clears the borders' base, so the borders chain follows the paragraph
        // chain.
        if (baseFormat == null) {
            getBorders().applyBase(null);
        }
        else {
            // The borders of the new base become the base of this format's borders.
            getBorders().applyBase(((WParagraphFormat) ((baseFormat instanceof WParagraphFormat) ? baseFormat : null)).getBorders());
        }
    }

    @Override
    void close() throws Exception {
        // The base close runs first; then the owned table style format is closed and released.
        super.close();
        if (m_tableStyleParagraphFormat != null) {
            m_tableStyleParagraphFormat.close();
            m_tableStyleParagraphFormat = null;
        }
        if (m_xmlProps != null) {
            m_xmlProps.clear();
            m_xmlProps = null;
        }
        // getBorders is called after the base close, and the borders are closed only when a
        // Borders object is still stored.
        if (getBorders() != null) {
            getBorders().close();
        }
    }

    /** 
     Detects if this format has a property with the key.
     <params>         <name="propertyKey">Property identificator.</name>     </params>
     <returns>True if property exists in this format, false otherwise.</returns>
    */
    @Override
    public boolean hasValue(int propertyKey) throws Exception {
        // Answers from this format's own keys through hasKey; base formats are not consulted,
        // which hasValueWithParent does instead.
        if (hasKey(propertyKey)) {
            return true;
        }
        else if (propertyKey != WParagraphFormat.HrAlignmentKey && propertyKey != WParagraphFormat.BidiKey) {
            return false;
        }
        return false;
    }

    public boolean hasValueWithParent(int propertyKey) throws Exception {
        boolean hasValue = hasValue(propertyKey);
        // Recurses up the chain while the base is a WParagraphFormat; a null or other base stops
        // the search with false.
        if ((!hasValue) && (getBaseFormat() instanceof WParagraphFormat)) {
            return ((WParagraphFormat) ((getBaseFormat() instanceof WParagraphFormat) ? getBaseFormat() : null)).hasValueWithParent(propertyKey);
        }
        return hasValue;
    }

    boolean hasBorder() throws Exception {
        // Checks only the Horizontal, Left, Right, Top and Bottom sides; a defined Vertical side
        // alone does not count.
        return ((((getBorders().getHorizontal().getIsBorderDefined() || getBorders().getLeft().getIsBorderDefined()) || getBorders().getRight().getIsBorderDefined()) || getBorders().getTop().getIsBorderDefined()) || getBorders().getBottom().getIsBorderDefined());
    }

    /** 
     Specifies alignment of paragraph that has been used for rendering.
    */
    HorizontalAlignment getAlignmentToRender() throws Exception {
        // Starts from the physical alignment, after the Bidi swap.
        HorizontalAlignment hAlign = getHorizontalAlignment();
        // Enum values 5, 7, 8 and 9 collapse to Justify; value 6 becomes the alignment with value
        // 2 when Bidi is on and value 0 otherwise; others pass through unchanged.
        switch (((byte) (hAlign.getEnumValue()))) {
            case 5:
            case 7:
            case 8:
            case 9:
                hAlign = HorizontalAlignment.Justify;
                break;
            case 6:
                hAlign = HorizontalAlignment.valueOf((getBidi() ? 2 : 0));
                break;
        }
        return hAlign;
    }

    /** 
     Returns true if at least one of the paragraph shading properties is initialized
     <returns>True if paragraph has the shading properties</returns>
    */
    boolean hasShading() throws Exception {
        // Any stored shading key counts, even an empty colour; setDefaultProperties stores
        // BackColor and ForeColor, so a defaulted format reports true.
        if (!getPropertiesHash().containsKey((int) BackColorKey) && !getPropertiesHash().containsKey((int) TextureStyleKey) && !getPropertiesHash().containsKey((int) ForeColorKey)) {
            return false;
        }
        return true;
    }

    @Override
    int getSprmOption(int propertyKey) throws Exception {
        // Maps property keys to sprm option codes; a few keys share a code, such as DropCap with
        // DropCapLines, LineSpacing with LineSpacingRule, and the two frame positions.
        switch (propertyKey) {
            case WParagraphFormat.HrAlignmentKey:
                return 9219;
            case WParagraphFormat.LeftIndentKey:
                return 33807;
            case WParagraphFormat.RightIndentKey:
                return 33806;
            case WParagraphFormat.FirstLineIndentKey:
                return 33809;
            case WParagraphFormat.KeepKey:
                return 9221;
            case WParagraphFormat.BeforeSpacingKey:
                return 42003;
            case WParagraphFormat.AfterSpacingKey:
                return 42004;
            case WParagraphFormat.KeepFollowKey:
                return 9222;
            case WParagraphFormat.WidowControlKey:
                return 9265;
            case WParagraphFormat.PageBreakBeforeKey:
                return 9223;
            case WParagraphFormat.BidiKey:
                return 9281;
            case WParagraphFormat.BaseLineAlignmentKey:
                return 17465;
            case WParagraphFormat.SnapToGridKey:
                return 9287;
            case WParagraphFormat.SuppressOverlapKey:
                return 9314;
            case WParagraphFormat.TextBoxTightWrapKey:
                return 9329;
            case WParagraphFormat.SuppressLineNumbersKey:
                return 9228;
            case WParagraphFormat.LockFrameAnchorKey:
                return 9264;
            case WParagraphFormat.KinsokuKey:
                return 9267;
            case WParagraphFormat.OverflowPunctuationKey:
                return 9269;
            case WParagraphFormat.TopLinePunctuationKey:
                return 9270;
            case WParagraphFormat.DropCapKey:
            case WParagraphFormat.DropCapLinesKey:
                return 17452;
            case WParagraphFormat.FrameTextDirectionKey:
                return 17466;
            case WParagraphFormat.LineSpacingKey:
            case WParagraphFormat.LineSpacingRuleKey:
                return 25618;
            case WParagraphFormat.SpacingBeforeAutoKey:
                return 9307;
            case WParagraphFormat.SpacingAfterAutoKey:
                return 9308;
            case WParagraphFormat.OutlineLevelKey:
                return 9792;
            case WParagraphFormat.LeftBorderKey:
                return 25637;
            case WParagraphFormat.RightBorderKey:
                return 25639;
            case WParagraphFormat.TopBorderKey:
                return 25636;
            case WParagraphFormat.BottomBorderKey:
                return 25638;
            case WParagraphFormat.LeftBorderNewKey:
                return 50767;
            case WParagraphFormat.RightBorderNewKey:
                return 50769;
            case WParagraphFormat.TopBorderNewKey:
                return 50766;
            case WParagraphFormat.BottomBorderNewKey:
                return 50768;
            case WParagraphFormat.ChangedFormatKey:
                return 9828;
            case WParagraphFormat.BetweenBorderKey:
                return 25640;
            case WParagraphFormat.BarBorderKey:
                return 26153;
            case WParagraphFormat.FrameHorizontalPositionKey:
            case WParagraphFormat.FrameVerticalPositionKey:
                return 9755;
            case WParagraphFormat.FrameXKey:
                return 33816;
            case WParagraphFormat.FrameYKey:
                return 33817;
            case WParagraphFormat.MirrorIndentsKey:
                return 9328;
            case WParagraphFormat.FrameWidthKey:
                return 33818;
            case WParagraphFormat.FrameHeightKey:
                return 17451;
            case WParagraphFormat.SuppressAutoHyphensKey:
                return 9258;
            case WParagraphFormat.AdjustRightIndentKey:
                return 9288;
            case WParagraphFormat.AutoSpaceDEKey:
                return 9271;
            case WParagraphFormat.AutoSpaceDNKey:
                return 9272;
            case WParagraphFormat.FrameHorizontalDistanceFromTextKey:
                return 33839;
            case WParagraphFormat.FrameVerticalDistanceFromTextKey:
                return 33838;
            case WParagraphFormat.LeftIndentCharsKey:
                return 17494;
            case WParagraphFormat.FirstLineIndentCharsKey:
                return 17495;
            case WParagraphFormat.RightIndentCharsKey:
                return 17493;
            case WParagraphFormat.WrapFrameAroundKey:
                return 9251;
            case WParagraphFormat.WordWrapKey:
                return 9268;
            case WParagraphFormat.BeforeLinesKey:
                return 17496;
            case WParagraphFormat.AfterLinesKey:
                return 17497;
            case WParagraphFormat.ContextualSpacingKey:
                return 9325;
            case WParagraphFormat.BetweenBorderNewKey:
                return 50770;
            case WParagraphFormat.BarBorderNewKey:
                return 50771;
        }
        // Keys with no code, such as TabsKey, BordersKey, the colour and texture keys,
        // PageBreakAfterKey and ColumnBreakAfterKey, get Integer.MAX_VALUE.
        return Integer.MAX_VALUE;
    }

    void updateJustification(SinglePropertyModifierArray sprms, SinglePropertyModifierRecord sprmPJc) throws Exception {
        // Runs only with a document whose word version is non-zero and at most 217; other
        // documents keep their alignment unchanged.
        if (getDocument() != null && getDocument().getWordVersion() != 0 && getDocument().getWordVersion() <= 217) {
            SinglePropertyModifierRecord sprm = sprmPJc;
            // With a record present and either version 193 or no Bidi, the record's byte is stored
            // as the alignment without any translation.
            if (sprm != null && ((getDocument().getWordVersion() == 193) || (!getBidi()))) {
                set(HrAlignmentKey, sprm.getByteValue());
            }
            else if (!(getDocument().getWordVersion() == 193) && (getBidi())) {
                // Bidi path: a missing record is treated as byte 0.
                byte physicalJC = sprm != null ? sprm.getByteValue() : (byte) 0;
                // A byte of 5 rewrites the array: sprmPJcBi gets JustifyMedium and sprmPJc gets 4,
                // while physicalJC keeps 5 for the steps below.
                if (((physicalJC) & 0xFF) == 5) {
                    sprms.setByteValue(WordSprmOptions.sprmPJcBi, (byte) (HorizontalAlignment.JustifyMedium.getEnumValue()));
                    sprms.setIntValue(WordSprmOptions.sprmPJc, 4);
                }
                if (getDocument().getWordVersion() == 217) {
                    // && binds before ||: the condition holds for a paragraph owner with no record
                    // or for any non-zero byte. Otherwise, for example a byte of 0, Right is
                    // stored.
                    if ((getOwnerBase() instanceof WParagraph) && (sprm == null) || ((physicalJC) & 0xFF) != 0) {
                        // A paragraph owner without a record stores nothing; with a record, byte 2
                        // becomes Left and other bytes map directly.
                        if (sprm != null) {
                            set(HrAlignmentKey, ((physicalJC) & 0xFF) == 2 ? HorizontalAlignment.Left : HorizontalAlignment.valueOf((((physicalJC) & 0xFF))));
                        }
                    }
                    else {
                        set(HrAlignmentKey, HorizontalAlignment.Right);
                    }
                }
                else if (getDocument().getWordVersion() == 192 && sprm != null) {
                    set(HrAlignmentKey, HorizontalAlignment.valueOf((((physicalJC) & 0xFF))));
                }
                else if (sprm != null) {
                    // This branch is reached only with Bidi on, so byte 2 becomes Left, 0 becomes
                    // Right, and other bytes map directly.
                    if (getBidi()) {
                        set(
                            HrAlignmentKey,
                            ((physicalJC) & 0xFF) == 2
                                ? HorizontalAlignment.Left
                                : ((physicalJC) & 0xFF) == 0 ? HorizontalAlignment.Right : HorizontalAlignment.valueOf((((physicalJC) & 0xFF))));
                    }
                    else {
                        set(HrAlignmentKey, HorizontalAlignment.valueOf((((physicalJC) & 0xFF))));
                    }
                }
            }
        }
    }

    /** 
     Updates the bidirectional property.
     <params>         <name="value"></name>     </params>
    */
    void updateBiDi(boolean value) throws Exception {
        // Ignored for documents of version 193; applied when there is no document.
        if (getDocument() == null || getDocument().getWordVersion() != 193) {
            set(WParagraphFormat.BidiKey, value);
        }
    }

    /** 
     Updates the tab format.
    */
    void updateTabs(SinglePropertyModifierArray sprms) throws Exception {
        SinglePropertyModifierRecord sprm = null;
        boolean isListTabs = false;
        // While a formatting change is recorded, the old sprm is read; otherwise the new one, each
        // looked up for two option codes.
        sprm = getIsFormattingChange() ? sprms.getOldSprm(WordSprmOptions.sprmPChgTabsPapx, WordSprmOptions.sprmPWall) : sprms.getNewSprm(WordSprmOptions.sprmPChgTabsPapx, WordSprmOptions.sprmPWall);
        // Falls back to the second tab option when the first is absent; no record at all leaves
        // tabs untouched.
        if (sprm == null) {
            sprm = getIsFormattingChange() ? sprms.getOldSprm(WordSprmOptions.sprmPChgTabs, WordSprmOptions.sprmPWall) : sprms.getNewSprm(WordSprmOptions.sprmPChgTabs, WordSprmOptions.sprmPWall);
            isListTabs = true;
        }
        if (sprm != null) {
            TabsInfo info = isListTabs ? new TabsInfo(sprm) : new TabsInfo(sprm);
            TabCollection tabCollection = new TabCollection(getDocument(), this);
            // Change events stay off while the collection is filled and stored under TabsKey, and
            // are turned back on only afterwards.
            tabCollection.setCancelOnChangeEvent(true);
            ParagraphPropertiesConverter.exportTabs(info, tabCollection);
            set(WParagraphFormat.TabsKey, tabCollection);
            tabCollection.setCancelOnChangeEvent(false);
        }
    }

    void updateOldFormatBorders(RefSupport<Borders> borders) throws Exception {
        // Only while recording a formatting change and only when no borders were supplied: a new
        // Borders is stored under BordersKey and returned through the reference.
        if (getIsFormattingChange() && borders.getValue() == null) {
            borders.setValue(new Borders());
            setPropertyValue(BordersKey, borders.getValue());
        }
    }

    BorderCode getBorder(SinglePropertyModifierRecord record) throws Exception {
        BorderCode brc;
        final byte[] arr = record.getByteArray();
        // A 4-byte payload is parsed by the BorderCode byte constructor; any other length goes
        // through parseNewBrc.
        if (Array.getLength(arr) == 4) {
            brc = new BorderCode(record.getByteArray(), 0);
        }
        else {
            brc = new BorderCode();
            brc.parseNewBrc(arr, 0);
        }

        return brc;
    }

    /** 
     Update the paragraph's properties.
     <params>         <name="destBaseFormat">The destination base format.</name>     </params>
    */
    void updateSourceFormat(WParagraphFormat destBaseFormat) throws Exception {
        // The temporary format belongs to the destination base format's document.
        WParagraphFormat format = new WParagraphFormat(destBaseFormat.getDocument());
        // The temporary copy starts with this format's containers and properties.
        format.importContainer(this);
        format.copyProperties(this);
        // It is then re-based on the destination base, so unstored values now resolve from there.
        format.applyBase(destBaseFormat);
        // Wherever the temporary copy now reads differently from this format, this format's value
        // is written into it.
        updateSourceFormatting(format);
        // The adjusted values are copied back into this format, and the temporary copy is closed
        // afterwards.
        importContainer(format);
        copyProperties(format);
        format.close();
        format = null;
    }

    /** 
     Update the properties if destination and Source paragraph settings is differ.
    */
    void updateSourceFormatting(WParagraphFormat format) throws Exception {
        // Each property is compared as resolved through the getters and written only when it
        // differs, so equal values stay unstored in the target.
        if (format.getAdjustRightIndent() != getAdjustRightIndent()) {
            format.setAdjustRightIndent(getAdjustRightIndent());
        }
        if (format.getAfterSpacing() != getAfterSpacing()) {
            // Indents, spacing and line spacing are written through setPropertyValue, skipping the
            // range checks and the auto-spacing reset.
            format.setPropertyValue(AfterSpacingKey, getAfterSpacing());
        }
        if (format.getAutoSpaceDE() != getAutoSpaceDE()) {
            format.setAutoSpaceDE(getAutoSpaceDE());
        }
        if (format.getAutoSpaceDN() != getAutoSpaceDN()) {
            format.setAutoSpaceDN(getAutoSpaceDN());
        }
        if ((ColorSupport.opInequality(format.getBackColor(), getBackColor()))) {
            format.setBackColor(getBackColor().clone());
        }
        if (format.getBeforeSpacing() != getBeforeSpacing()) {
            format.setPropertyValue(BeforeSpacingKey, getBeforeSpacing());
        }
        if (format.getBidi() != getBidi()) {
            format.setBidi(getBidi());
        }
        if (format.getColumnBreakAfter() != getColumnBreakAfter()) {
            format.setColumnBreakAfter(getColumnBreakAfter());
        }
        if (format.getContextualSpacing() != getContextualSpacing()) {
            format.setContextualSpacing(getContextualSpacing());
        }
        if (format.getFirstLineIndent() != getFirstLineIndent()) {
            format.setPropertyValue(FirstLineIndentKey, getFirstLineIndent());
        }
        if ((ColorSupport.opInequality(format.getForeColor(), getForeColor()))) {
            format.setForeColor(getForeColor().clone());
        }
        if (format.getFrameHeight() != getFrameHeight()) {
            format.setFrameHeight(getFrameHeight());
        }
        if (format.getFrameHorizontalDistanceFromText() != getFrameHorizontalDistanceFromText()) {
            format.setFrameHorizontalDistanceFromText(getFrameHorizontalDistanceFromText());
        }
        if ((format.getFrameHorizontalPos() & 0xFF) != (getFrameHorizontalPos() & 0xFF)) {
            format.setFrameHorizontalPos(getFrameHorizontalPos());
        }
        if (format.getFrameVerticalDistanceFromText() != getFrameVerticalDistanceFromText()) {
            format.setFrameVerticalDistanceFromText(getFrameVerticalDistanceFromText());
        }
        if ((format.getFrameVerticalPos() & 0xFF) != (getFrameVerticalPos() & 0xFF)) {
            format.setFrameVerticalPos(getFrameVerticalPos());
        }
        if (format.getFrameWidth() != getFrameWidth()) {
            format.setFrameWidth(getFrameWidth());
        }
        if (format.getFrameX() != getFrameX()) {
            format.setFrameX(getFrameX());
        }
        if (format.getFrameY() != getFrameY()) {
            format.setFrameY(getFrameY());
        }
        if (format.getHorizontalAlignment().getEnumValue() != getHorizontalAlignment().getEnumValue()) {
            // Both sides use the physical alignment, and setHorizontalAlignment converts it with
            // the target's own Bidi, which was already copied above.
            format.setHorizontalAlignment(getHorizontalAlignment());
        }
        if (format.getKeep() != getKeep()) {
            format.setKeep(getKeep());
        }
        if (format.getKeepFollow() != getKeepFollow()) {
            format.setKeepFollow(getKeepFollow());
        }
        if (format.getLeftIndent() != getLeftIndent()) {
            format.setPropertyValue(LeftIndentKey, getLeftIndent());
        }
        if (format.getLineSpacing() != getLineSpacing()) {
            format.setPropertyValue(LineSpacingKey, getLineSpacing());
        }
        if (format.getLineSpacingRule().getEnumValue() != getLineSpacingRule().getEnumValue()) {
            format.setLineSpacingRule(getLineSpacingRule());
            // When the rule changes, LineSpacing is stored too if the target lacks it, even when
            // the two spacing values were equal and so were not copied earlier.
            if (!format.hasValue(LineSpacingKey)) {
                format.setPropertyValue(LineSpacingKey, getLineSpacing());
            }
        }
        if (format.getMirrorIndents() != getMirrorIndents()) {
            format.setMirrorIndents(getMirrorIndents());
        }
        // Both sides go through getOutlineLevel, so the built-in heading style rule applies on
        // each side.
        if (format.getOutlineLevel().getEnumValue() != getOutlineLevel().getEnumValue()) {
            format.setOutlineLevel(getOutlineLevel());
        }
        if (format.getPageBreakAfter() != getPageBreakAfter()) {
            format.setPageBreakAfter(getPageBreakAfter());
        }
        if (format.getPageBreakBefore() != getPageBreakBefore()) {
            format.setPageBreakBefore(getPageBreakBefore());
        }
        if (format.getRightIndent() != getRightIndent()) {
            format.setPropertyValue(RightIndentKey, getRightIndent());
        }
        if (format.getSpaceAfterAuto() != getSpaceAfterAuto()) {
            format.setSpaceAfterAuto(getSpaceAfterAuto());
        }
        if (format.getSpaceBeforeAuto() != getSpaceBeforeAuto()) {
            format.setSpaceBeforeAuto(getSpaceBeforeAuto());
        }
        if (format.getSuppressAutoHyphens() != getSuppressAutoHyphens()) {
            format.setSuppressAutoHyphens(getSuppressAutoHyphens());
        }
        if (format.getTextureStyle().getEnumValue() != getTextureStyle().getEnumValue()) {
            format.setTextureStyle(getTextureStyle());
        }
        if (format.getWidowControl() != getWidowControl()) {
            format.setWidowControl(getWidowControl());
        }
        if (format.getWrapFrameAround().getEnumValue() != getWrapFrameAround().getEnumValue()) {
            format.setWrapFrameAround(getWrapFrameAround());
        }
        if (format.getLeftIndentChars() != getLeftIndentChars()) {
            format.setLeftIndentChars(getLeftIndentChars());
        }
        if (format.getFirstLineIndentChars() != getFirstLineIndentChars()) {
            format.setFirstLineIndentChars(getFirstLineIndentChars());
        }
        if (format.getRightIndentChars() != getRightIndentChars()) {
            format.setRightIndentChars(getRightIndentChars());
        }
        // Borders are handed to the borders' own updateSourceFormatting, after all plain
        // properties.
        getBorders().updateSourceFormatting((format.getBorders()));
        // Runs last, so keys that the list level defines can be removed from what was just
        // written.
        compareListFormat(format);
    }

    private void compareListFormat(WParagraphFormat format) throws Exception {
        if (getOwnerBase() instanceof WParagraph && ((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getListFormat().getListType().getEnumValue() != ListType.NoList.getEnumValue() && ((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getListFormat().getCurrentListLevel() != null) {
            // Keys are copied into an array first, so removing entries does not change the
            // collection being looped over.
            int[] keys = new int[format.getPropertiesHash().getCount()];
            format.getPropertiesHash().getKeys().copyTo(keys, 0);
            for (int key : keys) {
                // A key is dropped from the target when this format does not store it itself and
                // the current list level's paragraph format defines it, leaving the list level's
                // value in effect.
                if (!getPropertiesHash().containsKey(key) && ((WParagraph) ((getOwnerBase() instanceof WParagraph) ? getOwnerBase() : null)).getListFormat().getCurrentListLevel().getParagraphFormat().isValueDefined(key)) {
                    format.removeValue(key);
                }
            }
        }
    }

    void nestedParaFormatting(WParagraphFormat format) throws Exception {
        // Copies a property only when this format stores it and the target does not, so explicit
        // values on the target are never overwritten.
        if (!format.hasKey(WParagraphFormat.AdjustRightIndentKey) && hasKey(WParagraphFormat.AdjustRightIndentKey)) {
            format.setAdjustRightIndent(getAdjustRightIndent());
        }
        if (!format.hasKey(WParagraphFormat.AfterSpacingKey) && hasKey(WParagraphFormat.AfterSpacingKey)) {
            format.setPropertyValue(AfterSpacingKey, getAfterSpacing());
        }
        if (!format.hasKey(WParagraphFormat.AutoSpaceDEKey) && hasKey(WParagraphFormat.AutoSpaceDEKey)) {
            format.setAutoSpaceDE(getAutoSpaceDE());
        }
        if (!format.hasKey(WParagraphFormat.AutoSpaceDNKey) && hasKey(WParagraphFormat.AutoSpaceDNKey)) {
            format.setAutoSpaceDN(getAutoSpaceDN());
        }
        if (!format.hasKey(WParagraphFormat.BackColorKey) && hasKey(WParagraphFormat.BackColorKey)) {
            format.setBackColor(getBackColor().clone());
        }
        if (!format.hasKey(WParagraphFormat.BeforeSpacingKey) && hasKey(WParagraphFormat.BeforeSpacingKey)) {
            format.setPropertyValue(BeforeSpacingKey, getBeforeSpacing());
        }
        if (!format.hasKey(WParagraphFormat.BidiKey) && hasKey(WParagraphFormat.BidiKey)) {
            format.setBidi(getBidi());
        }
        if (!format.hasKey(WParagraphFormat.ColumnBreakAfterKey) && hasKey(WParagraphFormat.ColumnBreakAfterKey)) {
            format.setColumnBreakAfter(getColumnBreakAfter());
        }
        if (!format.hasKey(WParagraphFormat.ContextualSpacingKey) && hasKey(WParagraphFormat.ContextualSpacingKey)) {
            format.setContextualSpacing(getContextualSpacing());
        }
        if (!format.hasKey(WParagraphFormat.FirstLineIndentKey) && hasKey(WParagraphFormat.FirstLineIndentKey)) {
            format.setPropertyValue(FirstLineIndentKey, getFirstLineIndent());
        }
        if (!format.hasKey(WParagraphFormat.ForeColorKey) && hasKey(WParagraphFormat.ForeColorKey)) {
            format.setForeColor(getForeColor().clone());
        }
        if (!format.hasKey(WParagraphFormat.FrameHeightKey) && hasKey(WParagraphFormat.FrameHeightKey)) {
            format.setFrameHeight(getFrameHeight());
        }
        if (!format.hasKey(WParagraphFormat.FrameHorizontalDistanceFromTextKey) && hasKey(WParagraphFormat.FrameHorizontalDistanceFromTextKey)) {
            format.setFrameHorizontalDistanceFromText(getFrameHorizontalDistanceFromText());
        }
        if (!format.hasKey(WParagraphFormat.FrameHorizontalPositionKey) && hasKey(WParagraphFormat.FrameHorizontalPositionKey)) {
            format.setFrameHorizontalPos(getFrameHorizontalPos());
        }
        if (!format.hasKey(WParagraphFormat.FrameVerticalDistanceFromTextKey) && hasKey(WParagraphFormat.FrameVerticalDistanceFromTextKey)) {
            format.setFrameVerticalDistanceFromText(getFrameVerticalDistanceFromText());
        }
        if (!format.hasKey(WParagraphFormat.FrameVerticalPositionKey) && hasKey(WParagraphFormat.FrameVerticalPositionKey)) {
            format.setFrameVerticalPos(getFrameVerticalPos());
        }
        if (!format.hasKey(WParagraphFormat.FrameWidthKey) && hasKey(WParagraphFormat.FrameWidthKey)) {
            format.setFrameWidth(getFrameWidth());
        }
        if (!format.hasKey(WParagraphFormat.FrameXKey) && hasKey(WParagraphFormat.FrameXKey)) {
            format.setFrameX(getFrameX());
        }
        if (!format.hasKey(WParagraphFormat.FrameYKey) && hasKey(WParagraphFormat.FrameYKey)) {
            format.setFrameY(getFrameY());
        }
        if (!format.hasKey(WParagraphFormat.HrAlignmentKey) && hasKey(WParagraphFormat.HrAlignmentKey)) {
            // Alignment goes through the physical getter and setter, as in updateSourceFormatting.
            format.setHorizontalAlignment(getHorizontalAlignment());
        }
        if (!format.hasKey(WParagraphFormat.KeepKey) && hasKey(WParagraphFormat.KeepKey)) {
            format.setKeep(getKeep());
        }
        if (!format.hasKey(WParagraphFormat.KeepFollowKey) && hasKey(WParagraphFormat.KeepFollowKey)) {
            format.setKeepFollow(getKeepFollow());
        }
        if (!format.hasKey(WParagraphFormat.LeftIndentKey) && hasKey(WParagraphFormat.LeftIndentKey)) {
            format.setPropertyValue(LeftIndentKey, getLeftIndent());
        }
        if (!format.hasKey(WParagraphFormat.LineSpacingKey) && hasKey(WParagraphFormat.LineSpacingKey)) {
            format.setPropertyValue(LineSpacingKey, getLineSpacing());
        }
        if (!format.hasKey(WParagraphFormat.LineSpacingRuleKey) && hasKey(WParagraphFormat.LineSpacingRuleKey)) {
            format.setLineSpacingRule(getLineSpacingRule());
            // LineSpacing is copied with the rule only when this format stores it and the target
            // still lacks it.
            if (!format.hasValue(LineSpacingKey) && hasKey(WParagraphFormat.LineSpacingKey)) {
                format.setPropertyValue(LineSpacingKey, getLineSpacing());
            }
        }
        if (!format.hasKey(WParagraphFormat.MirrorIndentsKey) && hasKey(WParagraphFormat.MirrorIndentsKey)) {
            format.setMirrorIndents(getMirrorIndents());
        }
        if (!format.hasKey(WParagraphFormat.OutlineLevelKey) && hasKey(WParagraphFormat.OutlineLevelKey)) {
            format.setOutlineLevel(getOutlineLevel());
        }
        if (!format.hasKey(WParagraphFormat.PageBreakAfterKey) && hasKey(WParagraphFormat.PageBreakAfterKey)) {
            format.setPageBreakAfter(getPageBreakAfter());
        }
        if (!format.hasKey(WParagraphFormat.PageBreakBeforeKey) && hasKey(WParagraphFormat.PageBreakBeforeKey)) {
            format.setPageBreakBefore(getPageBreakBefore());
        }
        if (!format.hasKey(WParagraphFormat.RightIndentKey) && hasKey(WParagraphFormat.RightIndentKey)) {
            format.setPropertyValue(RightIndentKey, getRightIndent());
        }
        if (!format.hasKey(WParagraphFormat.SpacingAfterAutoKey) && hasKey(WParagraphFormat.SpacingAfterAutoKey)) {
            format.setSpaceAfterAuto(getSpaceAfterAuto());
        }
        if (!format.hasKey(WParagraphFormat.SpacingBeforeAutoKey) && hasKey(WParagraphFormat.SpacingBeforeAutoKey)) {
            format.setSpaceBeforeAuto(getSpaceBeforeAuto());
        }
        if (!format.hasKey(WParagraphFormat.SuppressAutoHyphensKey) && hasKey(WParagraphFormat.SuppressAutoHyphensKey)) {
            format.setSuppressAutoHyphens(getSuppressAutoHyphens());
        }
        if (!format.hasKey(WParagraphFormat.TextureStyleKey) && hasKey(WParagraphFormat.TextureStyleKey)) {
            format.setTextureStyle(getTextureStyle());
        }
        if (!format.hasKey(WParagraphFormat.WidowControlKey) && hasKey(WParagraphFormat.WidowControlKey)) {
            format.setWidowControl(getWidowControl());
        }
        if (!format.hasKey(WParagraphFormat.WrapFrameAroundKey) && hasKey(WParagraphFormat.WrapFrameAroundKey)) {
            format.setWrapFrameAround(getWrapFrameAround());
        }
        if (!format.hasKey(WParagraphFormat.LeftIndentCharsKey) && hasKey(WParagraphFormat.LeftIndentCharsKey)) {
            format.setLeftIndentChars(getLeftIndentChars());
        }
        if (!format.hasKey(WParagraphFormat.FirstLineIndentCharsKey) && hasKey(WParagraphFormat.FirstLineIndentCharsKey)) {
            format.setFirstLineIndentChars(getFirstLineIndentChars());
        }
        if (!format.hasKey(WParagraphFormat.RightIndentCharsKey) && hasKey(WParagraphFormat.RightIndentCharsKey)) {
            format.setRightIndentChars(getRightIndentChars());
        }
        // Borders are handed over only when the target has no border and this format has one.
        if (format.getBorders().getNoBorder() && !getBorders().getNoBorder()) {
            getBorders().updateSourceFormatting((format.getBorders()));
        }
    }

    private boolean isValueDefined(int key) throws Exception {
        // Shifts right by 8 until the key fits in one byte, so 0x5A12 becomes 0x5A (90), while 2
        // stays 2.
        while (key > 0xFF) {
            key = key >> 8;
        }
        // The reduced key is then tested against this format's own stored keys only.
        return this.hasValue(key);
    }

    private void removeValue(int key) throws Exception {
        getPropertiesHash().remove(key);
    }

    @Override
    public void clearFormatting() throws Exception {
        // Clears the stores in place without nulling them; the table style format, the absolute
        // tab and the base format are left as they are.
        if (m_propertiesHash != null) {
            m_propertiesHash.clear();
        }
        if (m_sprms != null) {
            m_sprms.clear();
        }
        if (m_xmlProps != null) {
            m_xmlProps.clear();
        }
    }

    /** 
     Sets FrameHorizontalDistanceFromText, resetting values out of range to 0.
     <params>         <name="value">The paragraph format FrameHorizontalDistanceFromText.</name>     </params>
    */
    void setFrameHorizontalDistanceFromTextValue(float value) throws Exception {
        // Input below 0 or above 1638 becomes 0 instead of throwing; for example, 2000 and -1 both
        // store 0.
        if (value < 0 || value > 1638) {
            value = 0;
        }
        setFrameHorizontalDistanceFromText(value);
    }

    /** 
     Sets FrameVerticalDistanceFromText, resetting values out of range to 0.
     <params>         <name="value">The paragraph format FrameVerticalDistanceFromText.</name>     </params>
    */
    void setFrameVerticalDistanceFromTextValue(float value) throws Exception {
        if (value < 0 || value > 1638) {
            value = 0;
        }
        setFrameVerticalDistanceFromText(value);
    }

    /** 
     Sets FrameY, resetting values out of range to 0.
     <params>         <name="value">The paragraph format FrameY.</name>     </params>
    */
    void setFrameYValue(float value) throws Exception {
        // Y outside -1584 to 1584 becomes 0f; 1600 stores 0f, while -1584 is kept.
        if (value < -1584 || value > 1584) {
            value = 0f;
        }
        setFrameY(value);
    }

    /** 
     Sets FrameX, resetting values out of range to 0.
     <params>         <name="value">The paragraph format FrameX.</name>     </params>
    */
    void setFrameXValue(float value) throws Exception {
        if (value < -1584 || value > 1584) {
            value = 0f;
        }
        setFrameX(value);
    }

    /** 
     Set FrameWidthValue with validate
    */
    void setFrameWidthValue(float value) throws Exception {
        // Widths below 0.05 or above 1584 become 0f, which the frame tests read as no explicit
        // width.
        if (value < 0.05 || value > 1584) {
            value = 0f;
        }
        setFrameWidth(value);
    }

    boolean compare(WParagraphFormat paragraphFormat) throws Exception {
        // Each check returns false at the first mismatch, so the order only affects which
        // comparison ends the method.
        if (!compare(WParagraphFormat.AfterLinesKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.AfterSpacingKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.AutoSpaceDEKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.AutoSpaceDNKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.BackColorKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.BeforeLinesKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.BeforeSpacingKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.BidiKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.ColumnBreakAfterKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.ContextualSpacingKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.FirstLineIndentKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.FirstLineIndentCharsKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.ForeColorKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.FrameHeightKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.FrameHorizontalDistanceFromTextKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.FrameHorizontalPositionKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.FrameVerticalDistanceFromTextKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.FrameVerticalPositionKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.FrameWidthKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.FrameXKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.FrameYKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.ForeColorKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.FrameHeightKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.KeepKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.KeepFollowKey, paragraphFormat)) {
            return false;
        }
        // Frame status is compared by the derived getIsFrame result rather than by a stored key.
        if (getIsFrame() != paragraphFormat.getIsFrame()) {
            return false;
        }
        if (!compare(WParagraphFormat.LeftIndentKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.LeftIndentCharsKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.LineSpacingKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.LineSpacingRuleKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.HrAlignmentKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.MirrorIndentsKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.OutlineLevelKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.PageBreakAfterKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.PageBreakBeforeKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.RightIndentKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.RightIndentCharsKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.SpacingAfterAutoKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.SpacingBeforeAutoKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.SuppressAutoHyphensKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.TextureStyleKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.WidowControlKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.WordWrapKey, paragraphFormat)) {
            return false;
        }
        if (!compare(WParagraphFormat.WrapFrameAroundKey, paragraphFormat)) {
            return false;
        }
        // getTabs on either side may create an empty tab collection before the comparison.
        if (!getTabs().compare(paragraphFormat.getTabs())) {
            return false;
        }
        // Borders are compared only when both sides have a Borders object; if either is missing,
        // this step passes.
        if (getBorders() != null && paragraphFormat.getBorders() != null) {
            if (!getBorders().compare(paragraphFormat.getBorders())) {
                return false;
            }
        }
        // These extra keys are checked only when the other format's document is in comparing mode.
        if (paragraphFormat.getDocument().getIsComparing()) {
            if (!compare(WParagraphFormat.AdjustRightIndentKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.BackGroundColorKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.BarBorderKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.BarBorderNewKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.BaseLineAlignmentKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.BetweenBorderKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.BetweenBorderNewKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.BottomBorderKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.BottomBorderNewKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.DataKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.DropCapKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.DropCapLinesKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.FrameTextDirectionKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.KinsokuKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.LeftBorderKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.LeftBorderNewKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.LockFrameAnchorKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.OverflowPunctuationKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.ParagraphStyleNameKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.RightBorderKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.RightBorderNewKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.SnapToGridKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.SuppressLineNumbersKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.SuppressOverlapKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.TextBoxTightWrapKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.TopBorderKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.TopBorderNewKey, paragraphFormat)) {
                return false;
            }
            if (!compare(WParagraphFormat.TopLinePunctuationKey, paragraphFormat)) {
                return false;
            }
        }
        return true;
    }
}
