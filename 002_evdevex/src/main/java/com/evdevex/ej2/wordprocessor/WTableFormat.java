/*
 * Holds a table's formatting, keeping most properties in NullableSupport wrappers so that a
 * property never set can be told apart from one set to false or zero. Each setter hands the
 * existing wrapper a newly built wrapped value and returns its argument, and each getter returns
 * the wrapped value. The constructor gives every instance empty borders and shading objects.
 * hasValue reports whether anything at all has been set, and WTableFormatSerializer uses it to
 * skip empty formats. dispose clears the wrappers and releases borders and shading, after which
 * hasValue can no longer be called.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.HorizontalPosition;
import com.evdevex.javahelper.system.NullableSupport;

class WTableFormat {
    /**
     * Like every wrapped field here, it starts out wrapping null.
     */
    protected NullableSupport<Boolean> allowAutoFit = NullableSupport.valueOf(Boolean.class, null);
    /**
     * The wrapped Boolean is unboxed to a primitive, so a missing value cannot be returned as
     * such. Read it only after allowAutoFit.getHasValue() is true, as the serializer does; the
     * same holds for every primitive getter below.
     */
    boolean getAllowAutoFit() throws Exception { return this.allowAutoFit.getValue(); }
    /**
     * Instead of replacing the field, this passes a freshly built wrapper to setValue on the
     * existing one. Returning the argument lets the call serve as an expression.
     */
    boolean setAllowAutoFit(boolean value) throws Exception { this.allowAutoFit.setValue(NullableSupport.valueOf(Boolean.class, value)); return value; }

    /**
     * Cell spacing, the four margins and the left indent are independent Doubles, and the
     * serializer writes each one only when it is set.
     */
    protected NullableSupport<Double> cellSpacing = NullableSupport.valueOf(Double.class, null);
    double getCellSpacing() throws Exception { return this.cellSpacing.getValue(); }
    double setCellSpacing(double value) throws Exception { this.cellSpacing.setValue(NullableSupport.valueOf(Double.class, value)); return value; }

    protected NullableSupport<Double> leftMargin = NullableSupport.valueOf(Double.class, null);
    double getLeftMargin() throws Exception { return this.leftMargin.getValue(); }
    double setLeftMargin(double value) throws Exception { this.leftMargin.setValue(NullableSupport.valueOf(Double.class, value)); return value; }

    protected NullableSupport<Double> rightMargin = NullableSupport.valueOf(Double.class, null);
    double getRightMargin() throws Exception { return this.rightMargin.getValue(); }
    double setRightMargin(double value) throws Exception { this.rightMargin.setValue(NullableSupport.valueOf(Double.class, value)); return value; }

    protected NullableSupport<Double> topMargin = NullableSupport.valueOf(Double.class, null);
    double getTopMargin() throws Exception { return this.topMargin.getValue(); }
    double setTopMargin(double value) throws Exception { this.topMargin.setValue(NullableSupport.valueOf(Double.class, value)); return value; }

    protected NullableSupport<Double> bottomMargin = NullableSupport.valueOf(Double.class, null);
    double getBottomMargin() throws Exception { return this.bottomMargin.getValue(); }
    double setBottomMargin(double value) throws Exception { this.bottomMargin.setValue(NullableSupport.valueOf(Double.class, value)); return value; }

    protected NullableSupport<Double> leftIndent = NullableSupport.valueOf(Double.class, null);
    double getLeftIndent() throws Exception { return this.leftIndent.getValue(); }
    double setLeftIndent(double value) throws Exception { this.leftIndent.setValue(NullableSupport.valueOf(Double.class, value)); return value; }

    protected NullableSupport<TableAlignment> tableAlignment = NullableSupport.valueOf(TableAlignment.class, null);
    TableAlignment getTableAlignment() throws Exception { return this.tableAlignment.getValue(); }
    TableAlignment setTableAlignment(TableAlignment value) throws Exception { this.tableAlignment.setValue(NullableSupport.valueOf(TableAlignment.class, value)); return value; }

    /**
     * The width's number and its unit in preferredWidthType are set separately, so either can be
     * present without the other.
     */
    protected NullableSupport<Double> preferredWidth = NullableSupport.valueOf(Double.class, null);
    double getPreferredWidth() throws Exception { return this.preferredWidth.getValue(); }
    double setPreferredWidth(double value) throws Exception { this.preferredWidth.setValue(NullableSupport.valueOf(Double.class, value)); return value; }

    protected NullableSupport<WidthType> preferredWidthType = NullableSupport.valueOf(WidthType.class, null);
    WidthType getPreferredWidthType() throws Exception { return this.preferredWidthType.getValue(); }
    WidthType setPreferredWidthType(WidthType value) throws Exception { this.preferredWidthType.setValue(NullableSupport.valueOf(WidthType.class, value)); return value; }

    /**
     * This field is not wrapped: the constructor always fills it, and it becomes null only through
     * dispose or an explicit setBorders(null).
     */
    protected WBorders _borders;
    WBorders getBorders() throws Exception { return _borders; }
    WBorders setBorders(WBorders value) throws Exception { _borders = value; return value; }

    /**
     * The table style's name; DocxImporting keeps only "Normal Table".
     */
    private String styleName;
    String setStyleName(String value) throws Exception { styleName = value; return value; }

    /**
     * Same rule as the borders: it is created in the constructor and set to null by dispose.
     */
    protected WShading _shading;
    public WShading getShading() throws Exception { return _shading; }
    public WShading setShading(WShading value) throws Exception { _shading = value; return value; }

    protected NullableSupport<Boolean> bidi = NullableSupport.valueOf(Boolean.class, null);
    public boolean getBidi() throws Exception{ return this.bidi.getValue(); }
    public boolean setBidi(boolean value) throws Exception{ this.bidi.setValue(NullableSupport.valueOf(Boolean.class, value)); return value; }

    /**
     * The serializer writes this as JSON null when its toString is "0".
     */
    protected NullableSupport<HorizontalPosition> horizontalPositionAbs = NullableSupport.valueOf(HorizontalPosition.class, null);
    HorizontalPosition getHorizontalPositionAbs() throws Exception { return this.horizontalPositionAbs.getValue(); }
    HorizontalPosition setHorizontalPositionAbs(HorizontalPosition value) throws Exception { this.horizontalPositionAbs.setValue(NullableSupport.valueOf(HorizontalPosition.class, value)); return value; }

    /**
     * Kept as a Float, unlike the Double margins and widths; the serializer writes it as a number.
     */
    protected NullableSupport<Float> horizontalPosition = NullableSupport.valueOf(Float.class, null);
    float getHorizontalPosition() throws Exception { return this.horizontalPosition.getValue(); }
    float setHorizontalPosition(float value) throws Exception { this.horizontalPosition.setValue(NullableSupport.valueOf(Float.class, value)); return value; }

    //#region Constants

    static final String AllowAutoFitProperty = "allowAutoFit";
    /**
     * These key strings, together with the allowAutoFit key above, match the literals
     * WTableFormatSerializer writes.
     */
    static final String BordersProperty = "borders";
    static final String CellSpacingProperty = "cellSpacing";
    static final String LeftMarginProperty = "leftMargin";
    static final String RightMarginProperty = "rightMargin";
    static final String TopMarginProperty = "topMargin";
    static final String BottomMarginProperty = "bottomMargin";
    static final String LeftIndentProperty = "leftIndent";
    static final String ShadingProperty = "shading";
    static final String TableAlignmentProperty = "tableAlignment";
    static final String PreferredWidthProperty = "preferredWidth";
    static final String PreferredWidthTypeProperty = "preferredWidthType";
    static final String BidiProperty = "bidi";
    static final String HorizontalPositionAbsProperty = "horizontalPositionAbs";
    static final String HorizontalPositionProperty = "horizontalPosition";

    //#endregion

    //#region Constructor
    WTableFormat() throws Exception{
        // Creating both objects up front lets hasValue and the serializer call hasValue on them
        // without null checks.
        this.setBorders(new WBorders());
        this.setShading(new WShading());
    }

    //#endregion

    //#region Implementations

    boolean hasValue() throws Exception{
        // True as soon as any one wrapped property has a value, or borders or shading report one;
        // styleName does not count. It dereferences borders and shading, so it must run before
        // dispose.
        return this.allowAutoFit.getHasValue() || this.cellSpacing.getHasValue() || this.leftMargin.getHasValue() || this.rightMargin.getHasValue()
            || this.topMargin.getHasValue() || this.bottomMargin.getHasValue() || this.leftIndent.getHasValue()
            || this.tableAlignment.getHasValue() || this.preferredWidth.getHasValue() || this.preferredWidthType.getHasValue()
            || this.getShading().hasValue() || this.getBorders().hasValue() || this.bidi.getHasValue() || this.horizontalPositionAbs.getHasValue() || this.horizontalPosition.getHasValue();
    }

    /**
     * Resets each wrapper to null instead of dropping it, so those fields stay non-null, while
     * borders and shading are disposed and dropped.
     */
    void dispose() throws Exception{
        this.allowAutoFit.setValue(NullableSupport.valueOf(Boolean.class, null));
        this.cellSpacing.setValue((NullableSupport.valueOf(Double.class, null)));
        this.leftIndent.setValue((NullableSupport.valueOf(Double.class, null)));
        this.leftMargin.setValue((NullableSupport.valueOf(Double.class, null)));
        this.topMargin.setValue((NullableSupport.valueOf(Double.class, null)));
        this.rightMargin.setValue((NullableSupport.valueOf(Double.class, null)));
        this.bottomMargin.setValue((NullableSupport.valueOf(Double.class, null)));
        this.tableAlignment.setValue((NullableSupport.valueOf(TableAlignment.class, null)));
        this.preferredWidth.setValue((NullableSupport.valueOf(Double.class, null)));
        this.preferredWidthType.setValue((NullableSupport.valueOf(WidthType.class, null)));
        this.horizontalPositionAbs.setValue((NullableSupport.valueOf(WidthType.class, null)));
        this.horizontalPosition.setValue((NullableSupport.valueOf(WidthType.class, null)));
        // The null checks let a second dispose, or one after setBorders(null) or setShading(null),
        // skip these steps instead of throwing.
        if (this.getBorders() != null) {
            this.getBorders().dispose();
            this.setBorders(null);
        }
        if (this.getShading() != null) {
            this.getShading().dispose();
            this.setShading(null);
        }
        this.bidi.setValue((NullableSupport.valueOf(Boolean.class, null)));

    }

}
