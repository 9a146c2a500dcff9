/*
 * Converts lengths, points, rectangles and sizes between print units by going through pixels:
 * multiplying by a per-unit factor gives pixels, and dividing by it gives the unit back. The
 * factors live in an eight-entry table indexed by the unit's enum value, built for 96 dpi at
 * construction; overloads that take a dpi build a fresh table from it instead. A Pixel source or
 * target skips the table. getInstance keeps one instance per thread, and close empties the calling
 * thread's slot.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.drawing.PointFSupport;
import com.evdevex.javahelper.system.drawing.RectangleFSupport;
import com.evdevex.javahelper.system.drawing.SizeFSupport;
import com.evdevex.javahelper.system.drawing.SizeSupport;

class UnitsConvertor
{

    /**
     * Same value as the 96.0 from which initDefProporsions builds the default table.
     */
    static final int STANDART_DPI = 96;

    /**
     * Pixels per unit, indexed by PrintUnits enum value. The constructor fills it, so the methods
     * below read it directly rather than through getProportions. Codes outside 0 to 7 throw
     * ArrayIndexOutOfBoundsException.
     */
    private double[] m_Proportions = null;

    private double[] getProportions() throws Exception
    {
        if (m_Proportions == null)
        {
            initDefProporsions();
        }

        return m_Proportions;
    }

    /**
     * initialValue returns null, so each thread starts empty and getInstance creates that thread's
     * own instance on first use.
     */
    private static ThreadLocal<UnitsConvertor> m_instance = new ThreadLocal<UnitsConvertor>()
    {
        @Override
        protected UnitsConvertor initialValue()
        {
            return null;
        }
    };


    public static UnitsConvertor getInstance() throws Exception
    {
        if (m_instance.get() == null)
        {
            m_instance.set(new UnitsConvertor());
        }

        return m_instance.get();
    }


    public UnitsConvertor() throws Exception
    {
        initDefProporsions();

    }


    /**
     * With the default table, 1 in code 2 becomes 1 × 96 = 96 pixels, then 96 / (96 / 72) = 72 in
     * code 6.
     */
    public double convertUnits(double value, PrintUnits from, PrintUnits to) throws Exception
    {
        if (from.getEnumValue() == to.getEnumValue())
        {
            return value;
        }

        return  convertFromPixels(convertToPixels(value, from),to);
    }


    public float convertToPixels(float value, PrintUnits from) throws Exception
    {
        if (from.getEnumValue() == PrintUnits.Pixel.getEnumValue())
        {
            return value;
        }
        return  (float)(value*m_Proportions[from.getEnumValue()]);
    }


    public double convertToPixels(double value, PrintUnits from) throws Exception
    {
        if (from.getEnumValue() == PrintUnits.Pixel.getEnumValue())
        {
            return value;
        }
        return  (value*m_Proportions[from.getEnumValue()]);
    }


    /**
     * Each of x, y, width and height is scaled by the same factor, so the origin moves as well;
     * with factor 96, (1, 1, 2, 2) becomes (96, 96, 192, 192).
     */
    public RectangleFSupport convertToPixels(RectangleFSupport rect, PrintUnits from) throws Exception
    {
        float x = convertToPixels(rect.getX(),from);
        float y = convertToPixels(rect.getY(),from);
        float w = convertToPixels(rect.getWidth(),from);
        float h = convertToPixels(rect.getHeight(),from);

        return new RectangleFSupport(x,y,w,h);
    }


    public PointFSupport convertToPixels(PointFSupport point, PrintUnits from) throws Exception
    {
        float x = convertToPixels(point.getX(), from);
        float y = convertToPixels(point.getY(), from);

        return new PointFSupport(x,y);
    }


    public SizeFSupport convertToPixels(SizeFSupport size, PrintUnits from) throws Exception
    {
        float w = convertToPixels(size.getWidth(),from);
        float h = convertToPixels(size.getHeight(),from);
        return new SizeFSupport(w,h);
    }



    /**
     * Inverse of convertToPixels: it divides by the same factor, so 192 pixels to code 2 gives 192
     * / 96 = 2.
     */
    public float convertFromPixels(float value, PrintUnits to) throws Exception
    {
        if (to.getEnumValue() == PrintUnits.Pixel.getEnumValue())
        {
            return value;
        }

        return (float)(value / m_Proportions[to.getEnumValue()]);
    }


    public double convertFromPixels(double value, PrintUnits to) throws Exception
    {
        if (to.getEnumValue() == PrintUnits.Pixel.getEnumValue())
        {
            return value;
        }

        return value / m_Proportions[to.getEnumValue()];
    }


    public RectangleFSupport convertFromPixels(RectangleFSupport rect, PrintUnits to) throws Exception
    {
        float x = convertFromPixels(rect.getX(), to);
        float y = convertFromPixels(rect.getY(), to);
        float w = convertFromPixels(rect.getWidth(), to);
        float h = convertFromPixels(rect.getHeight(), to);

        return new RectangleFSupport(x, y, w, h);
    }


    public PointFSupport convertFromPixels(PointFSupport point, PrintUnits to) throws Exception
    {
        float x = convertFromPixels(point.getX(), to);
        float y = convertFromPixels(point.getY(), to);

        return new PointFSupport(x, y);
    }


    public SizeFSupport convertFromPixels(SizeSupport size, PrintUnits to) throws Exception
    {
        float w = convertFromPixels(size.getWidth(), to);
        float h = convertFromPixels(size.getHeight(), to);

        return new SizeFSupport(w, h);
    }


    public SizeFSupport convertFromPixels(SizeFSupport size, PrintUnits to) throws Exception
    {
        float w = convertFromPixels(size.getWidth(), to);
        float h = convertFromPixels(size.getHeight(), to);

        return new SizeFSupport(w, h);
    }



    public float convertToPixels(float value, PrintUnits from, float dpi) throws Exception
    {
        if (from.getEnumValue() == PrintUnits.Pixel.getEnumValue())
        {
            return value;
        }

        // A new table is built on every call from the given dpi. It has the same 8 entries as the
        // default table, so codes 0 to 7 are valid.
        double[] proportions = getProporsion(dpi);

        return (float)(value * proportions[from.getEnumValue()]);
    }


    public double convertToPixels(double value, PrintUnits from, float dpi) throws Exception
    {
        if (from.getEnumValue() == PrintUnits.Pixel.getEnumValue())
        {
            return value;
        }

        double[] proportions = getProporsion(dpi);

        return (value * proportions[from.getEnumValue()]);
    }


    /**
     * With dpi 300 the factor for code 2 is 300, so 300 pixels gives 1. Entry 5 is 1.0 at every
     * dpi. A dpi of 0 makes every other factor 0, so these dividing overloads return infinity or
     * NaN instead of throwing.
     */
    public float convertFromPixels(float value, PrintUnits to, float dpi) throws Exception
    {
        if (to.getEnumValue() == PrintUnits.Pixel.getEnumValue())
        {
            return value;
        }

        double[] proportions = getProporsion(dpi);

        return (float)(value / proportions[to.getEnumValue()]);
    }


    public double convertFromPixels(double value, PrintUnits to, float dpi) throws Exception
    {
        if (to.getEnumValue() == PrintUnits.Pixel.getEnumValue())
        {
            return value;
        }

        double[] proportions = getProporsion(dpi);

        return (value / proportions[to.getEnumValue()]);
    }


    public SizeFSupport convertFromPixels(SizeFSupport size, PrintUnits to, float dpi) throws Exception
    {
        float w = convertFromPixels(size.getWidth(), to, dpi);
        float h = convertFromPixels(size.getHeight(), to, dpi);

        return new SizeFSupport(w, h);
    }

    /**
     * Entries are in the same order as in initDefProporsions, so a code selects the same position
     * in both tables. Each division here is done in float before widening to double.
     */
    private double[] getProporsion(float dpi) throws Exception
    {
        return new double[]{
        dpi/ 75.0f,
        dpi/ 300.0f,
        dpi,
        dpi/ 25.4f,
        dpi/ 2.54f,
        1.0,
        dpi/ 72.0f,
        dpi/ 914400.0f,
        };
    }

     /**
      * Calling it again replaces the table with the same 96 dpi values. The 25.4f and 2.54f
      * divisors are float literals widened to double, so those two entries carry float rounding.
      */
     void initDefProporsions() throws Exception
    {
        final double DEF_INCH_PIXEL =96.0;
        m_Proportions = new double[]{
                DEF_INCH_PIXEL/ 75.0,
                DEF_INCH_PIXEL/ 300.0,
                DEF_INCH_PIXEL,
                DEF_INCH_PIXEL/ 25.4f,
                DEF_INCH_PIXEL/ 2.54f,
                1.0,
                DEF_INCH_PIXEL/ 72.0,
                DEF_INCH_PIXEL/ 914400.0,
        };
    }


    /**
     * The next getInstance call on this thread builds a fresh instance.
     */
    static void close() throws Exception
    {
        if (m_instance.get() != null)
        {
            m_instance.set( null);
        }
    }
}
