package com.evdevex.docio;

/**
 * Class that groups a set of property names.
 */
public class PropertyNames {
    /**
     * String representation of property name.
     */
    public final static String X1 = "x1";

    /**
     * String representation of property name.
     */
    public final static String X2 = "x2";

    /**
     * String representation of property name.
     */
    public final static String Y1 = "y1";

    /**
     * String representation of property name.
     */
    public final static String Y2 = "y2";

    /**
     * String representation of property name.
     */
    public final static String X3 = "x3";

    /**
     * String representation of property name.
     */
    public final static String X4 = "x4";

    /**
     * String representation of property name.
     */
    public final static String Y3 = "y3";

    /**
     * String representation of property name.
     */
    public final static String Y4 = "y4";

    /**
     * String representation of property name.
     */
    public final static String Type = "type";

    /**
     * String representation of property name.
     */
    public final static String X = "x";

    /**
     * String representation of property name.
     */
    public final static String Y = "y";

    /**
     * String representation of property name.
     */
    public final static String Width = "width";

    /**
     * String representation of property name.
     */
    public final static String Height = "height";

    /**
     * String representation of property name.
     */
    public final static String StartAngle = "startangle";

    /**
     * String representation of property name.
     */
    public final static String SweepAngle = "sweepangle";

    /**
     * String representation of property name.
     */
    public final static String FillMode = "fillmode";

    /**
     * String representation of property name.
     */
    public final static String Items = "items";

    /**
     * String representation of property name.
     */
    public final static String Item = "item";

    /**
     * String representation of property name.
     */
    public final static String Points = "points";

    /**
     * String representation of property name.
     */
    public final static String Point = "point";

    /**
     * String representation of property name.
     */
    public final static String Style = "style";

    /**
     * String representation of property name.
     */
    public final static String Text = "text";

    /**
     * String representation of property name.
     */
    public final static String Shapes = "shapes";

    /**
     * String representation of property name.
     */
    public final static String BorderColor = "bordercolor";

    /**
     * String representation of property name.
     */
    public final static String Format = "format";

    /**
     * String representation of property name.
     */
    public final static String ShapeFormat = "shape-format";

    /**
     * String representation of property name.
     */
    public final static String NoFill = "nofill";

    /**
     * String representation of property name.
     */
    public final static String Color = "color";

    /**
     * String representation of property name.
     */
    public final static String GradientFill = "gradientfill";

    /**
     * String representation of property name.
     */
    public final static String GradientColorStart = "gradientcolorstart";

    /**
     * String representation of property name.
     */
    public final static String GradientColorEnd = "gradientcolorend";

    /**
     * String representation of property name.
     */
    public final static String GradientMode = "gradientmode";

    /**
     * String representation of property name.
     */
    public final static String NoLine = "noline";

    /**
     * String representation of property name.
     */
    public final static String DashStyle = "dashstyle";

    /**
     * String representation of property name.
     */
    public final static String Line = "line";

    /**
     * String representation of property name.
     */
    public final static String Fill = "fill";

    /**
     * String representation of property name.
     */
    public final static String Transform = "transform";

    /**
     * String representation of property name.
     */
    public final static String M11 = "m11";

    /**
     * String representation of property name.
     */
    public final static String M12 = "m12";

    /**
     * String representation of property name.
     */
    public final static String M21 = "m21";

    /**
     * String representation of property name.
     */
    public final static String M22 = "m22";

    /**
     * String representation of property name.
     */
    public final static String D1 = "d1";

    /**
     * String representation of property name.
     */
    public final static String D2 = "d2";

    /// <summary>
    /// Initializes a new instance of the
    /// <see cref="PropertyNames"/> class.
    /// </summary>
    private PropertyNames() throws Exception {

    }
}
