/*
 * Holds page-layout settings for a section in nullable wrappers that start empty, so the format
 * can tell an explicitly set value from a default. Each getter returns the stored value when
 * present and a fixed fallback otherwise. Each setter passes its argument, wrapped in a fresh
 * nullable, to the field's setValue and then returns the argument. hasValue reports whether any of
 * the thirteen properties has been set, and the section serializer uses it to decide whether to
 * emit the format at all.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

class WSectionFormat
{
    /**
     * The fields are protected, so the serializer in this package reads them directly and checks
     * getHasValue itself instead of calling the getters. That is why the fallbacks below never
     * reach the JSON.
     */
    protected NullableSupport<Double> headerDistance = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<Double> footerDistance = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<Boolean> differentFirstPage = NullableSupport.<Boolean>valueOf(Boolean.class, null);
    protected NullableSupport<Boolean> differentOddAndEvenPages = NullableSupport.<Boolean>valueOf(Boolean.class, null);
    protected NullableSupport<Double> pageWidth = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<Double> pageHeight = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<Double> leftMargin = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<Double> rightMargin = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<Double> topMargin = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<Double> bottomMargin = NullableSupport.<Double>valueOf(Double.class, null);
    protected NullableSupport<Boolean> bidi = NullableSupport.<Boolean>valueOf(Boolean.class, null);
    protected NullableSupport<Boolean> restartPageNumbering = NullableSupport.<Boolean>valueOf(Boolean.class, null);
    protected NullableSupport<Integer> pageStartingNumber = NullableSupport.<Integer>valueOf(Integer.class, null);
    /**
     * The constants spell the same names the serializer writes as JSON keys.
     */
    static final String HeaderDistanceProperty = "headerDistance";
    static final String FooterDistanceProperty = "footerDistance";
    static final String DifferentFirstPageProperty = "differentFirstPage";
    static final String DifferentOddAndEvenPagesProperty = "differentOddAndEvenPages";
    static final String PageWidthProperty = "pageWidth";
    static final String PageHeightProperty = "pageHeight";
    static final String LeftMarginProperty = "leftMargin";
    static final String RightMarginProperty = "rightMargin";
    static final String TopMarginProperty = "topMargin";
    static final String BottomMarginProperty = "bottomMargin";
    static final String BidiProperty = "bidi";
    static final String RestartPageNumberingProperty = "restartPageNumbering";
    static final String PageStartingNumberProperty = "pageStartingNumber";
    double getHeaderDistance()
            throws Exception
    {
        // An unset header distance reads as 48.0; for example, a fresh format returns 48.0 here.
        // Once a value is stored, that value is returned instead.
        return headerDistance.getHasValue() ? headerDistance.getValue() : 48.000000;
    }

    double setHeaderDistance(double value)
            throws Exception
    {
        // The field reference is never reassigned; the new value goes into the existing wrapper
        // through setValue.
        headerDistance.setValue(NullableSupport.<Double>valueOf(Double.class, value));
        return value;
    }

    double getFooterDistance()
            throws Exception
    {
        // The footer distance uses the same 48.0 fallback as the header distance.
        return footerDistance.getHasValue() ? footerDistance.getValue() : 48.000000;
    }

    double setFooterDistance(double value)
            throws Exception
    {
        footerDistance.setValue(NullableSupport.<Double>valueOf(Double.class, value));
        return value;
    }

    boolean getDifferentFirstPage()
            throws Exception
    {
        // Both page-variation flags read as false when unset.
        return differentFirstPage.getHasValue() ? differentFirstPage.getValue(): false;
    }

    boolean setDifferentFirstPage(boolean value)
            throws Exception
    {
        differentFirstPage.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, value));
        return value;
    }

    boolean getDifferentOddAndEvenPages()
            throws Exception
    {
        return differentOddAndEvenPages.getHasValue() ? differentOddAndEvenPages.getValue(): false;
    }

    boolean setDifferentOddAndEvenPages(boolean value)
            throws Exception
    {
        differentOddAndEvenPages.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, value));
        return value;
    }

    double getPageWidth()
            throws Exception
    {
        // Unset page width and height fall back to 816.0 and 1056.0. An explicit 0 is kept as 0
        // because the check is on presence, not on the number.
        return pageWidth.getHasValue() ? pageWidth.getValue() : 816.000000;
    }

    double setPageWidth(double value)
            throws Exception
    {
        pageWidth.setValue(NullableSupport.<Double>valueOf(Double.class, value));
        return value;
    }

    double getPageHeight()
            throws Exception
    {
        return pageHeight.getHasValue() ? pageHeight.getValue(): 1056.000000;
    }

    double setPageHeight(double value)
            throws Exception
    {
        pageHeight.setValue(NullableSupport.<Double>valueOf(Double.class, value));
        return value;
    }

    double getLeftMargin()
            throws Exception
    {
        // All four margins share the 96.0 fallback. A format with only leftMargin set to 72
        // reports 72 on the left and 96 on the other three sides.
        return leftMargin.getHasValue() ? leftMargin.getValue(): 96.000000;
    }

    double setLeftMargin(double value)
            throws Exception
    {
        leftMargin.setValue(NullableSupport.<Double>valueOf(Double.class, value));
        return value;
    }

    double getTopMargin()
            throws Exception
    {
        return topMargin.getHasValue() ? topMargin.getValue() : 96.000000;
    }

    double setTopMargin(double value)
            throws Exception
    {
        topMargin.setValue(NullableSupport.<Double>valueOf(Double.class, value));
        return value;
    }

    double getRightMargin()
            throws Exception
    {
        return rightMargin.getHasValue() ? rightMargin.getValue(): 96.000000;
    }

    double setRightMargin(double value)
            throws Exception
    {
        rightMargin.setValue(NullableSupport.<Double>valueOf(Double.class, value));
        return value;
    }

    double getBottomMargin()
            throws Exception
    {
        return bottomMargin.getHasValue() ? bottomMargin.getValue(): 96.000000;
    }

    double setBottomMargin(double value)
            throws Exception
    {
        bottomMargin.setValue(NullableSupport.<Double>valueOf(Double.class, value));
        return value;
    }

    public boolean getBidi()
            throws Exception
    {
        // Bidi reads as false when unset, just like the other boolean flags.
        return bidi.getHasValue() ? bidi.getValue(): false;
    }

    public boolean setBidi(boolean value)
            throws Exception
    {
        bidi.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, value));
        return value;
    }

    boolean getRestartPageNumbering()
            throws Exception
    {
        // Restart-page-numbering and the starting number are separate wrappers, so setting one
        // does not set the other.
        return restartPageNumbering.getHasValue() ? restartPageNumbering.getValue(): false;
    }

    boolean setRestartPageNumbering(boolean value)
            throws Exception
    {
        restartPageNumbering.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, value));
        return value;
    }

    int getPageStartingNumber()
            throws Exception
    {
        // The starting page number falls back to 1 when unset and is returned as a primitive int
        // unboxed from the stored Integer.
        return pageStartingNumber.getHasValue() ? pageStartingNumber.getValue(): 1;
    }

    int setPageStartingNumber(int value)
            throws Exception
    {
        pageStartingNumber.setValue(NullableSupport.<Integer>valueOf(Integer.class, value));
        return value;
    }

    /**
     * Does nothing beyond the field initializers, which already create every wrapper empty.
     */
    WSectionFormat()
            throws Exception
    {}

    boolean hasValue()
            throws Exception
    {
        // Returns true as soon as any one of the thirteen wrappers is set, even when the stored
        // value equals its fallback; for example, setBidi(false) alone makes this true.
        return headerDistance.getHasValue() || footerDistance.getHasValue() || pageWidth.getHasValue() || pageHeight.getHasValue() || leftMargin.getHasValue() || rightMargin.getHasValue() || topMargin.getHasValue() || bottomMargin.getHasValue() || differentFirstPage.getHasValue() || differentOddAndEvenPages.getHasValue() || bidi.getHasValue() || restartPageNumbering.getHasValue() || pageStartingNumber.getHasValue();
    }
}
