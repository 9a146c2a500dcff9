/*
 * Stores paragraph formatting as NullableSupport wrappers, so a property can be unset as distinct
 * from holding a value, alongside plain list format, style name and tab list fields. Getters turn
 * an unset value into a default: 0 for numbers, false for booleans, and the wrapper's
 * getValueOrDefault for enums. hasValue reports whether anything was set, and
 * WParagraphFormatSerializer relies on it to decide whether to write the object at all. That
 * serializer reads the protected fields and the Property name constants directly. dispose resets
 * most wrappers and drops the style name and tabs.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.OutlineLevel;
import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

import java.util.ArrayList;
import java.util.List;

class WParagraphFormat {
	/**
	 * Each wrapper starts from a null value, the same value dispose writes back to clear it.
	 */
	protected NullableSupport<Double> leftIndent = NullableSupport.valueOf(Double.class, null);
	protected NullableSupport<Double> rightIndent = NullableSupport.valueOf(Double.class, null);
	protected NullableSupport<Double> firstLineIndent = NullableSupport.valueOf(Double.class, null);
	protected NullableSupport<Double> afterSpacing = NullableSupport.valueOf(Double.class, null);
	protected NullableSupport<Double> beforeSpacing = NullableSupport.valueOf(Double.class, null);
	protected NullableSupport<Double> lineSpacing = NullableSupport.valueOf(Double.class, null);
	protected NullableSupport<LineSpacingType> lineSpacingType = NullableSupport.valueOf(LineSpacingType.class, null);
	protected NullableSupport<OutlineLevel> outlineLevel = NullableSupport.valueOf(OutlineLevel.class, null);
	protected NullableSupport<TextAlignment> textAlignment = NullableSupport.valueOf(TextAlignment.class, null);	
	protected NullableSupport<Boolean> bidi = NullableSupport.valueOf(Boolean.class, null);
	protected NullableSupport<Boolean> contextualSpacing = NullableSupport.valueOf(Boolean.class, null);

	/**
	 * These constants double as JSON keys in WParagraphFormatSerializer, so renaming the string of
	 * one changes the serialized output.
	 */
	static final String LeftIndentProperty = "leftIndent";
	static final String RightIndentProperty = "rightIndent";
	static final String FirstLineIndentProperty = "firstLineIndent";
	static final String TextAlignmentProperty = "textAlignment";
	static final String AfterSpacingProperty = "afterSpacing";
	static final String BeforeSpacingProperty = "beforeSpacing";
	static final String LineSpacingProperty = "lineSpacing";
	static final String LineSpacingTypeProperty = "lineSpacingType";	
	static final String ListFormatProperty = "listFormat";
	static final String OutlineLevelProperty = "outlineLevel";
	static final String StyleNameProperty = "styleName";
	static final String BidiProperty = "bidi";
	static final String ContextualSpacingProperty = "contextualSpacing";	
	
	/**
	 * Left null until getTabs is first called; hasValue and the serializer test for null directly,
	 * so reading them never allocates a list.
	 */
	protected List<WTabStop> tabs;
	
	/**
	 * Returns 0 when unset, so an unset indent and an explicit 0 look the same to callers; the
	 * leftIndent field's getHasValue tells them apart.
	 */
	double getLeftIndent() throws Exception {
		return leftIndent.getHasValue() ? leftIndent.getValue() : 0;
	}
	double setLeftIndent(double value) throws Exception {
		double tempVar = value;
		// setValue is given a fresh wrapper built from the value, and the setter echoes the value
		// back so it can sit inside an assignment or expression.
		leftIndent.setValue(NullableSupport.valueOf(Double.class, tempVar));
		return tempVar;
	}
	double getRightIndent() throws Exception {
		return rightIndent.getHasValue() ? rightIndent.getValue() : 0;
	}
	double setRightIndent(double value) throws Exception {
		double tempVar = value;
		rightIndent.setValue(NullableSupport.valueOf(Double.class, tempVar));
		return tempVar;
	}
	double getFirstLineIndent() throws Exception {
		return firstLineIndent.getHasValue() ? firstLineIndent.getValue() : 0;
	}
	double setFirstLineIndent(double value) throws Exception {
		double tempVar = value;
		firstLineIndent.setValue(NullableSupport.valueOf(Double.class, tempVar));
		return tempVar;
	}
	TextAlignment getTextAlignment() throws Exception {
		// No fixed fallback is written for enums; an unset alignment returns whatever
		// getValueOrDefault yields on the wrapper.
		return textAlignment.getHasValue() ? textAlignment.getValue() : textAlignment.getValueOrDefault();
	}
	TextAlignment setTextAlignment(TextAlignment value) throws Exception {
		TextAlignment tempVar = value;
		textAlignment.setValue(NullableSupport.valueOf(TextAlignment.class, tempVar));
		return tempVar;
	}
	OutlineLevel getOutlineLevel() throws Exception {
		return outlineLevel.getHasValue() ? outlineLevel.getValue() : outlineLevel.getValueOrDefault();
	}
	OutlineLevel setOutlineLevel(OutlineLevel value) throws Exception {
		OutlineLevel tempVar = value;
		outlineLevel.setValue(NullableSupport.valueOf(OutlineLevel.class, tempVar));
		return tempVar;
	}
	double getAfterSpacing() throws NumberFormatException, Exception {
		return afterSpacing.getHasValue() ? afterSpacing.getValue() : 0;
	}
	double setAfterSpacing(double value)
			throws NumberFormatException, Exception {
		double tempVar = value;
		afterSpacing.setValue(NullableSupport.valueOf(Double.class, tempVar));
		return tempVar;
	}
	double getBeforeSpacing() throws NumberFormatException, Exception {
		return beforeSpacing.getHasValue() ? beforeSpacing.getValue() : 0;
	}
	double setBeforeSpacing(double value)
			throws NumberFormatException, Exception {
		double tempVar = value;
		beforeSpacing.setValue(NullableSupport.valueOf(Double.class, tempVar));
		return tempVar;
	}
	double getLineSpacing() throws NumberFormatException, Exception {
		return lineSpacing.getHasValue() ? lineSpacing.getValue() : 0;
	}
	double setLineSpacing(double value)
			throws NumberFormatException, Exception {
		double tempVar = value;
		lineSpacing.setValue(NullableSupport.valueOf(Double.class, tempVar));
		return tempVar;
	}
	LineSpacingType getLineSpacingType() throws Exception {
		return lineSpacingType.getHasValue() ? lineSpacingType.getValue() : lineSpacingType.getValueOrDefault();
	}
	LineSpacingType setLineSpacingType(LineSpacingType value) throws Exception {
		LineSpacingType tempVar = value;
		lineSpacingType.setValue(NullableSupport.valueOf(LineSpacingType.class, tempVar));
		return tempVar;
	}

	/**
	 * Not a NullableSupport: the constructor sets a new WListFormat, and hasValue and the
	 * serializer call hasValue on it without a null check, so it must stay non-null.
	 */
	protected WListFormat _listFormat;
	WListFormat getListFormat() throws Exception {
		return _listFormat;
	}
	WListFormat setListFormat(WListFormat value) throws Exception {
		WListFormat tempVar = value;
		_listFormat = tempVar;
		return tempVar;
	}
	/**
	 * Plain string; an empty string counts as unset in hasValue and in the serializer, the same as
	 * null.
	 */
	protected String _styleName;
	String getStyleName() throws Exception {
		return _styleName;
	}
	String setStyleName(String value) throws Exception {
		String tempVar = value;
		_styleName = tempVar;
		return tempVar;
	}

	public boolean getBidi() throws Exception {
		return bidi.getHasValue() ? bidi.getValue() : false;
	}
	public boolean setBidi(boolean value) throws Exception {
		bidi.setValue(NullableSupport.valueOf(Boolean.class, value));
		return value;
	}

	boolean getContextualSpacing() throws Exception {
		return contextualSpacing.getHasValue() ? contextualSpacing.getValue() : false;
	}
	boolean setContextualSpacing(boolean value) throws Exception {
		boolean tempVar = value;
		contextualSpacing.setValue(NullableSupport.valueOf(Boolean.class, tempVar));
		return tempVar;
	}

	WParagraphFormat() throws Exception {
		setListFormat(new WListFormat());
	}
	/**
	 * True if any single wrapper is set, the style name is non-empty, the list format has a value
	 * or at least one tab stop exists; && binds tighter than ||, so the tabs null check and size
	 * test form one term.
	 */
	boolean hasValue() throws Exception {
		return this.leftIndent.getHasValue() || this.rightIndent.getHasValue() || this.firstLineIndent.getHasValue() || this.beforeSpacing.getHasValue() || this.beforeSpacing.getHasValue() || this.afterSpacing.getHasValue() || this.lineSpacing.getHasValue() || this.lineSpacingType.getHasValue() || this.textAlignment.getHasValue() || this.getListFormat().hasValue() || this.outlineLevel.getHasValue() || !StringSupport.isNullOrEmpty(this.getStyleName()) || this.tabs != null && this.tabs.size() > 0 || this.bidi.getHasValue() || this.contextualSpacing.getHasValue();
	}
	/**
	 * Creates the list on first access so callers can add tab stops straight away; a created but
	 * empty list still leaves hasValue false.
	 */
	List<WTabStop> getTabs() throws Exception {
		if (tabs == null) {
			tabs = new ArrayList<WTabStop>();
		}
		return tabs;
	}
	/**
	 * Writes null wrappers back so the numeric, enum and bidi getters return their unset defaults
	 * again, and drops the style name and tab list; a later getTabs call starts a new empty list.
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
		this.setStyleName(null);
		this.tabs = null;
		this.bidi.setValue(NullableSupport.valueOf(Boolean.class, null));
	}
}
