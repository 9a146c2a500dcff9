package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.OutlineLevel;
import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * specifies paragraph format
 */
class WParagraphFormat {

    //NullableSupport<Double> variable holds a double value
    protected NullableSupport<Double> leftIndent = NullableSupport.valueOf(Double.class, null);

    //NullableSupport<Double> variable holds a double value
    protected NullableSupport<Double> rightIndent = NullableSupport.valueOf(Double.class, null);

    //NullableSupport<Double> variable holds a double value
    protected NullableSupport<Double> firstLineIndent = NullableSupport.valueOf(Double.class, null);

    //NullableSupport<Double> variable holds a double value
    protected NullableSupport<Double> afterSpacing = NullableSupport.valueOf(Double.class, null);

    //NullableSupport<Double> variable holds a double value
    protected NullableSupport<Double> beforeSpacing = NullableSupport.valueOf(Double.class, null);

    //NullableSupport<Double> variable holds a double value
    protected NullableSupport<Double> lineSpacing = NullableSupport.valueOf(Double.class, null);

    //NullableSupport<LineSpacingType> variable holds a LineSpacingType
    protected NullableSupport<LineSpacingType> lineSpacingType = NullableSupport.valueOf(LineSpacingType.class, null);

    //NullableSupport<OutlineLevel> variable holds an OutlineLevel
    protected NullableSupport<OutlineLevel> outlineLevel = NullableSupport.valueOf(OutlineLevel.class, null);

    //NullableSupport<TextAlignment> variable holds a TextAlignment
    protected NullableSupport<TextAlignment> textAlignment = NullableSupport.valueOf(TextAlignment.class, null);

    //NullableSupport<Boolean> variable holds an Boolean value
    protected NullableSupport<Boolean> bidi = NullableSupport.valueOf(Boolean.class, null);

    //NullableSupport<Boolean> variable holds an Boolean value
    protected NullableSupport<Boolean> contextualSpacing = NullableSupport.valueOf(Boolean.class, null);

    //NullableSupport<Boolean> variable holds an Boolean value
    protected NullableSupport<Boolean> keepWithNext = NullableSupport.valueOf(Boolean.class, null);

    //NullableSupport<Boolean> variable holds an Boolean value
    protected NullableSupport<Boolean> keepLinesTogether = NullableSupport.valueOf(Boolean.class, null);

    //NullableSupport<Boolean> variable holds an Boolean value
    protected NullableSupport<Boolean> widowControl = NullableSupport.valueOf(Boolean.class, null);

    //property id for leftIndent
    static final String LeftIndentProperty = "leftIndent";

    //property id for rightIndent
    static final String RightIndentProperty = "rightIndent";

    //property id for firstLineIndent
    static final String FirstLineIndentProperty = "firstLineIndent";

    //property id for textAlignment
    static final String TextAlignmentProperty = "textAlignment";

    //property id for afterSpacing
    static final String AfterSpacingProperty = "afterSpacing";

    //property id for beforeSpacing
    static final String BeforeSpacingProperty = "beforeSpacing";

    //property id for lineSpacing
    static final String LineSpacingProperty = "lineSpacing";

    //property id for lineSpacingType
    static final String LineSpacingTypeProperty = "lineSpacingType";

    //property id for listFormat
    static final String ListFormatProperty = "listFormat";

    //property id for keepWithNext
    static final String KeepWithNextProperty = "keepWithNext";

    //property id for keepLinesTogether
    static final String KeepLinesTogetherProperty = "keepLinesTogether";

    //property id for widowControl
    static final String WidowControlProperty = "widowControl";

    //property id for outlineLevel
    static final String OutlineLevelProperty = "outlineLevel";

    //property id for styleName
    static final String StyleNameProperty = "styleName";

    //property id for bidi
    static final String BidiProperty = "bidi";

    //property id for contextualSpacing
    static final String ContextualSpacingProperty = "contextualSpacing";

    //property value for tabs
    protected List<WTabStop> tabs;

    //property value for _listFormat
    protected WListFormat _listFormat;

    //property value for _styleName
    protected String _styleName;

    /**
     * Specifies the left indent.
     * return type - double
     */
    double getLeftIndent() throws Exception {
        // Call only when leftIndent.getHasValue() is true, because the value is unboxed to a
        // double.
        return leftIndent.getValue();
    }

    /**
     * Specifies the left indent.
     * param value - double
     * return type - double
     */
    double setLeftIndent(double value) throws Exception {
        leftIndent.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    /**
     * Specifies the right indent.
     * return type - double
     */
    double getRightIndent() throws Exception {
        return rightIndent.getValue();
    }

    /**
     * Specifies the right indent.
     * param value - double
     * return type - double
     */
    double setRightIndent(double value) throws Exception {
        rightIndent.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    /**
     * Specifies the first line indent.
     * return type - double
     */
    double getFirstLineIndent() throws Exception {
        // Call only when firstLineIndent.getHasValue() is true. The same holds for every getter
        // that unboxes a nullable field in this class.
        return firstLineIndent.getValue();
    }

    /**
     * Specifies the first line indent.
     * param value - double
     * return type - double
     */
    double setFirstLineIndent(double value) throws Exception {
        firstLineIndent.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    /**
     * Specifies the text alignment.
     * return type - TextAlignment
     */
    TextAlignment getTextAlignment() throws Exception {
        return textAlignment.getValue();
    }

    /**
     * Specifies the text alignment.
     * param value - TextAlignment
     * return type - TextAlignment
     */
    TextAlignment setTextAlignment(TextAlignment value) throws Exception {
        textAlignment.setValue(NullableSupport.valueOf(TextAlignment.class, value));
        return value;
    }

    /**
     * Get the outline level of the paragraph.
     * return type - OutlineLevel
     */
    OutlineLevel getOutlineLevel() throws Exception {
        return outlineLevel.getValue();
    }

    /**
     * Set the outline level of the paragraph.
     * param value - OutlineLevel
     * return type - OutlineLevel
     */
    OutlineLevel setOutlineLevel(OutlineLevel value) throws Exception {
        outlineLevel.setValue(NullableSupport.valueOf(OutlineLevel.class, value));
        return value;
    }

    /**
     * Get the spacing after the paragraph.
     * return type - double
     */
    double getAfterSpacing() throws Exception {
        return afterSpacing.getValue();
    }

    /**
     * Set the spacing after the paragraph.
     * param value - double
     * return type - double
     */
    double setAfterSpacing(double value) throws Exception {
        afterSpacing.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    /**
     * Get the spacing before the paragraph.
     * return type - double
     */
    double getBeforeSpacing() throws Exception {
        return beforeSpacing.getValue();
    }

    /**
     * Set the spacing before the paragraph.
     * param value - double
     * return type - double
     */
    double setBeforeSpacing(double value) throws Exception {
        beforeSpacing.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    /**
     * Indicates that specific paragraph should be kept on the same page along with the next one.
     * return type - boolean
     */
    boolean getKeepWithNext() {
        // This getter and the next two do not declare Exception, unlike the other getters. Callers
        // still need the value to be set before unboxing.
        return keepWithNext.getValue();
    }

    /**
     * Indicates that specific paragraph should be kept on the same page along with the next one.
     * param value - boolean
     * return type - boolean
     */
    boolean setKeepWithNext(boolean value) throws Exception {
        keepWithNext.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    /**
     * Indicates that all lines within the paragraph should be kept on a single page.
     * return type - boolean
     */
    boolean getKeepLinesTogether() {
        return keepLinesTogether.getValue();
    }

    /**
     * Indicates that all lines within the paragraph should be kept on a single page.
     * param value - boolean
     * return type - boolean
     */
    boolean setKeepLinesTogether(boolean value) throws Exception {
        keepLinesTogether.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    /**
     * Indicates whether lines within the paragraph should be kept from moving onto the next page or column.
     * return type - boolean
     */
    boolean getWidowControl() {
        return widowControl.getValue();
    }

    /**
     * Indicates whether lines within the paragraph should be kept from moving onto the next page or column.
     * param value - boolean
     * return type - boolean
     */
    boolean setWidowControl(boolean value) throws Exception {
        widowControl.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    /**
     * Gets line spacing of the paragraph
     * return type - double
     */
    double getLineSpacing() throws Exception {
        return lineSpacing.getValue();
    }

    /**
     * Sets line spacing of the paragraph
     * param value - double
     * return type - double
     */
    double setLineSpacing(double value) throws Exception {
        lineSpacing.setValue(NullableSupport.valueOf(Double.class, value));
        return value;
    }

    /**
     * Gets line spacing type of the paragraph
     * return type - LineSpacingType
     */
    LineSpacingType getLineSpacingType() throws Exception {
        return lineSpacingType.getValue();
    }

    /**
     * Sets line spacing type of the paragraph
     * param value - LineSpacingType
     * return type - LineSpacingType
     */
    LineSpacingType setLineSpacingType(LineSpacingType value) throws Exception {
        lineSpacingType.setValue(NullableSupport.valueOf(LineSpacingType.class, value));
        return value;
    }

    /**
     * Specifies the list format of the current paragraph.
     * return type - WListFormat
     */
    WListFormat getListFormat() throws Exception {
        // Non-null from construction until dispose() sets it to null.
        return _listFormat;
    }

    /**
     * Set the list format of the current paragraph.
     * param value - WListFormat
     * return type - WListFormat
     */
    WListFormat setListFormat(WListFormat value) throws Exception {
        _listFormat = value;
        return value;
    }

    /**
     * Get the style name.
     * return type - String
     */
    String getStyleName() throws Exception {
        // Null and empty are treated alike: hasValue() and the serializer both ignore them.
        return _styleName;
    }

    /**
     * Set the style name.
     * param value - String
     * return type - String
     */
    String setStyleName(String value) throws Exception {
        _styleName = value;
        return value;
    }

    /**
     * Specifies that the paragraph should be bidirectional..
     * return type - boolean
     */
    public boolean getBidi() throws Exception {
        return bidi.getValue();
    }

    /**
     * Specifies that the paragraph should be bidirectional..
     * param value - boolean
     * return type - boolean
     */
    public boolean setBidi(boolean value) throws Exception {
        bidi.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    /**
     * Gets contextual spacing of the paragraph
     * return type - boolean
     */
    boolean getContextualSpacing() throws Exception {
        return contextualSpacing.getValue();
    }

    /**
     * Sets contextual spacing of the paragraph
     * return type - boolean
     */
    boolean setContextualSpacing(boolean value) throws Exception {
        contextualSpacing.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    /**
     * The paragraph's borders; never null.
     */
    private WBorders borders;

    WBorders getBorders() throws Exception {
        return borders;
    }

    /**
     * Whether the space before and after the paragraph is set automatically, as for HTML.
     */
    private boolean spaceBeforeAuto;
    private boolean spaceAfterAuto;

    boolean setSpaceBeforeAuto(boolean value) throws Exception {
        spaceBeforeAuto = value;
        return value;
    }

    boolean setSpaceAfterAuto(boolean value) throws Exception {
        spaceAfterAuto = value;
        return value;
    }

    /**
     * WParagraphFormat class Constructor
     */
    WParagraphFormat() throws Exception {
        // The list format is created here because hasValue() and WParagraphFormatSerializer call
        // its hasValue() without a null check.
        setListFormat(new WListFormat());
        borders = new WBorders();
    }

    /**
     * True when any field is set. The style name counts only when non-empty, and tabs count only
     * when the list has at least one entry. Calling getTabs() alone, which creates an empty list,
     * therefore does not make this true. Calling this after dispose() throws, because the list
     * format is then null.
     */
    boolean hasValue() throws Exception {
        return this.leftIndent.getHasValue() || this.rightIndent.getHasValue() || this.firstLineIndent.getHasValue() ||
                this.beforeSpacing.getHasValue() || this.beforeSpacing.getHasValue() || this.afterSpacing.getHasValue() ||
                this.lineSpacing.getHasValue() || this.lineSpacingType.getHasValue() ||
                this.textAlignment.getHasValue() || this.getListFormat().hasValue() || this.keepLinesTogether.getHasValue() ||
                this.keepWithNext.getHasValue() || this.outlineLevel.getHasValue() || this.widowControl.getHasValue() ||
                !StringSupport.isNullOrEmpty(this.getStyleName()) || (this.tabs != null && this.tabs.size() > 0) ||
                this.bidi.getHasValue() || this.contextualSpacing.getHasValue();
    }

    /**
     * Creates the list on first use and returns the live list. Entries added by the caller are
     * what the serializer writes.
     */
    List<WTabStop> getTabs() throws Exception {
        // Tabs stay null until first asked for, so formats without tabs do not allocate a list.
        if (this.tabs == null) {
            this.tabs = new ArrayList<WTabStop>();
        }
        return this.tabs;
    }

    /**
     * Resets the nullable fields and the style name, drops the tab list, and disposes the list
     * format. The format must not be serialized or queried with hasValue() afterwards.
     */
    void dispose() throws Exception {
        this.leftIndent.setValue(NullableSupport.valueOf(Double.class, null));
        this.rightIndent.setValue(NullableSupport.valueOf(Double.class, null));
        this.firstLineIndent.setValue(NullableSupport.valueOf(Double.class, null));
        this.beforeSpacing.setValue(NullableSupport.valueOf(Double.class, null));
        this.afterSpacing.setValue(NullableSupport.valueOf(Double.class, null));
        this.lineSpacing.setValue(NullableSupport.valueOf(Double.class, null));
        this.lineSpacingType.setValue(NullableSupport.valueOf(LineSpacingType.class, null));
        this.textAlignment.setValue(NullableSupport.valueOf(TextAlignment.class, null));
        this.outlineLevel.setValue(NullableSupport.valueOf(OutlineLevel.class, null));
        // A null style name reads as empty to hasValue() and the serializer.
        this.setStyleName(null);
        // The tab list is detached, not cleared. A list obtained earlier from getTabs() keeps its
        // entries, but they are no longer part of this format. The next getTabs() call returns a
        // new empty list.
        this.tabs = null;
        this.bidi.setValue(NullableSupport.valueOf(Boolean.class, null));
        this.keepWithNext.setValue(NullableSupport.valueOf(Boolean.class, null));
        this.keepLinesTogether.setValue(NullableSupport.valueOf(Boolean.class, null));
        this.widowControl.setValue(NullableSupport.valueOf(Boolean.class, null));
        // The null check means a second dispose() call skips the list format.
        if (this.getListFormat() != null) {
            // The list format is disposed before the reference is dropped, since getListFormat()
            // returns null afterwards.
            this.getListFormat().dispose();
            this.setListFormat(null);
        }
    }
}
